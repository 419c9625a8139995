package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl implements IDisposition {
	private IDispositionDao dispositionDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	//for logging
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IDiscrepancyDao discrepancyDao;
	private IEvent event = null;
	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IOrderDao orderDao = null;
	@Reference
	private IWrapUtils wrapUtils = null;

	/*
	 *  To raise the error when the instruction action sqa eng disp is null
	 */
	@Override
	public void validateDispositionActionEngDispBlock(Map discrepancyItemMap) {
		String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
		String text = "";
		try {
			text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "SQA_ENG_DISP");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// The DAO throws when no row exists; that case is logged and leaves text empty, so it
		// raises the same error as blank text.
		if (StringUtils.isEmpty(text) || (text.length() < 1)) {
			message.raiseError("MFI_820DB8A0D0B4434CA2959FDFD89FA69A");
		}
	}

	@Override
	public void validateDispositionInstructionsBlock(Map discrepancyItemMap) {
		// Part A (Validating the order Id and order qty of the item discrepancy of Order against item order ID and qty)
		String orderId = (String) discrepancyItemMap.get("ORDER_ID");
		String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
		Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
		String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
		String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
		//check, if the disposition type requires instructions but no disposition order id is entered, raise an error.
		if (StringUtils.isNotEmpty(dispositionType) && StringUtils.isEmpty(dispositionOrderId)) {
			// The disposition type decides whether an order is required; a flag of Y with no
			// disposition order is an error.
			Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
			String dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
			if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
				message.raiseError("MFI_57032");
			}
		}
		if (StringUtils.isNotEmpty(dispositionOrderId)) {
			Map orderDescription = orderDao.selectOrderDetails(dispositionOrderId);
			Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");
			String workOrderSerialFlag = (String) orderDescription.get("SERIAL_FLAG");
			if (StringUtils.equalsIgnoreCase(orderId, dispositionOrderId)) {
				//if order quantity of discrepancy order id and affected quantity of item discrepancy are not equal then raise an error message.
				if (orderQuantity != null && itemAffectedQuantity != null && (orderQuantity.floatValue() != itemAffectedQuantity.floatValue())) {
					message.raiseError("MFI_46", SoluminaUtils.getNumberValueToLocaleSpecific(itemAffectedQuantity), SoluminaUtils.getNumberValueToLocaleSpecific(orderQuantity));
				}
			} else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Existing Work Order") && StringUtils.equalsIgnoreCase(workOrderSerialFlag, "N") && itemAffectedQuantity != null) {
				// Part B checks if the unit quantity of disposition order lot and that of item lot are equal.
				Map lotDescription = discrepancyDao.selectLotDescription(dispositionOrderId);
				String dispositionLotNumber = (String) lotDescription.get("LOT_NO");
				Number dispositionLotQuantity = (Number) lotDescription.get("LOT_QTY");
				// Lot quantity is compared as double here while the same-order check uses float,
				// so very close quantities may compare differently in the two branches.
				if (dispositionLotQuantity != null && itemAffectedQuantity.doubleValue() != dispositionLotQuantity.doubleValue()) {
					message.raiseError("MFI_50152");
				}
			}
		}
	}

	/**
	 * Validates each component of a discrepancy line, with separate rules for SQA and other
	 * discrepancy types; any failing component raises an error and stops the loop.
	 */
	private void validateDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber, boolean isDiscrepancyTypeSQA, String orderId, String dispositionOrderId,
			Number itemAffectedQuantity, String serialFlag, String blockId) {
		//If the passed discrepancy type is not equal to 'SQA'
		if (!isDiscrepancyTypeSQA) {
			List discrepancyComponentList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			//Iterate the discrepancy component Elements 
			Iterator discrepancyComponentIterator = discrepancyComponentList.listIterator();
			while (discrepancyComponentIterator.hasNext()) {
				//Get each discrepancy component Element
				Map discrepancyComponentMap = (Map) discrepancyComponentIterator.next();
				//Get component elements item Id 
				String componentItemId = (String) discrepancyComponentMap.get("ITEM_ID");
				//Get component elements part number
				String componentPartNumber = (String) discrepancyComponentMap.get("PART_NO");
				String componentPartChange = (String) discrepancyComponentMap.get("PART_CHG");
				String componentReferenceDesignator = (String) discrepancyComponentMap.get("REF_DES");
				String componentDispositionType = (String) discrepancyComponentMap.get("COMP_DISP_TYPE");
				Number componentAffectedQuantity = (Number) discrepancyComponentMap.get("AFFECTED_QTY");
				String componentSerialFlag = (String) discrepancyComponentMap.get("SERIAL_FLAG");
				String componentLotFlag = (String) discrepancyComponentMap.get("LOT_FLAG");
				String partDataCollectionId = (String) discrepancyComponentMap.get("PART_DAT_COL_ID");
				String replacementPartNumber = (String) discrepancyComponentMap.get("REPLACEMENT_PART_NO");
				String replacementPartChange = (String) discrepancyComponentMap.get("REPLACEMENT_PART_CHG");
				//Check, if the component item is serial or lot controlled
				if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y") || StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
					// Runs before the quantity check so a rework hold on redispositioned units is
					// caught first.
					isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
					Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, componentItemId);
					//check, if the quantity is null or not. If null make the quantity to zero
					if (totalAffectedQuantity == null) {
						// A component with no identified units yet counts as zero, so the
						// comparison below can still run and report too few.
						totalAffectedQuantity = new Double(0.0);
					}
					//Check, if the order Id is not empty and serial flag of the order is N
					if (!StringUtils.isEmpty(orderId) && StringUtils.equalsIgnoreCase(serialFlag, "N")) {
						//Calculating the item total quantity
						Number scrapQty = orderDao.selectOrderScrapQuantity(orderId);
						// On a non-serial order, scrapped units times the per-item component
						// quantity are added before comparing. Example: 3 per item, 2 scrapped, 4
						// already identified gives 4 + 3*2 = 10.
						totalAffectedQuantity = (totalAffectedQuantity.doubleValue()) + (componentAffectedQuantity.doubleValue() * scrapQty.doubleValue());
					}
					//checks, if the total affected quantity is equal to total affected component quantity of item
					if (totalAffectedQuantity.doubleValue() != (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
						/*
						 * if totalAffectedQuantity of selected item units is greater than total sum of the affected quantity of component
						 * units, raises error 'MFI_C2F30FE2654D44349337263E70C51918' else error 'MFI_57433'
						 */
						if (totalAffectedQuantity.doubleValue() > (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
							// Too many units identified for this component; the else branch raises
							// the too-few error, so any mismatch stops validation here.
							message.raiseError("MFI_C2F30FE2654D44349337263E70C51918");
						} else {
							message.raiseError("MFI_57433");
						}
					}
				}
				//Check, if the value of action block is equal to Affected components
				if (StringUtils.equalsIgnoreCase(blockId, "Affected Components")) {
					// Every component must carry a disposition type in the Affected Components
					// block before its removal and reinstall flags are checked.
					if (StringUtils.isEmpty(componentDispositionType)) {
						message.raiseError("MFI_57047", componentPartNumber, componentPartChange, componentReferenceDesignator);
					}
					String removeFlag = discrepancyDao.selectRemoveFlag(componentDispositionType);
					//Check, if the remove flag is Y and whether the component still has to be removed
					if (StringUtils.equalsIgnoreCase(removeFlag, "Y")) {
						String compRemovalRequired = discrepancyDao.isComponentRemovalRequired(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange,
								componentReferenceDesignator, componentAffectedQuantity, componentDispositionType);
						// Both Y and P returns are treated as outstanding removal work and block
						// the disposition.
						if (StringUtils.equalsIgnoreCase(compRemovalRequired, "Y") || StringUtils.equalsIgnoreCase(compRemovalRequired, "P")) {
							message.raiseError("MFI_57089", componentPartNumber, componentPartChange, componentReferenceDesignator);
						}
					}
					Map reInstallFlagInfo = discrepancyDao.selectReInstallFlag(componentDispositionType);
					String replaceSameUnitFlag = (String) reInstallFlagInfo.get("REPLACE_WITH_SAME_PART_FLAG");
					String reInstallSameUnitFlag = (String) reInstallFlagInfo.get("REINSTALL_SAME_UNIT_FLAG");
					// Either flag means the removed unit or a same-part replacement must go back
					// in before the block completes.
					if (StringUtils.equalsIgnoreCase(replaceSameUnitFlag, "Y") || StringUtils.equalsIgnoreCase(reInstallSameUnitFlag, "Y")) {
						String isReInstallRequired = discrepancyDao.isComponentReInstallRequired(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange,
								componentReferenceDesignator, componentAffectedQuantity, componentDispositionType, replacementPartNumber, replacementPartChange);
						if (StringUtils.equalsIgnoreCase(isReInstallRequired, "Y") || StringUtils.equalsIgnoreCase(isReInstallRequired, "P")) {
							message.raiseError("MFI_ABDF7992FA9447D48C4157E0B4298C4B", componentPartNumber, componentPartChange, componentReferenceDesignator);
						}
					}
				}
			}
		}
		//If the passed discrepancy type is 'SQA'
		else if (isDiscrepancyTypeSQA) {
			List componentItemList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			Iterator componentItemIterator = componentItemList.iterator();
			while (componentItemIterator.hasNext()) {
				Map componentItemMap = (Map) componentItemIterator.next();
				String componentItemId = (String) componentItemMap.get("ITEM_ID");
				String componentPartNo = (String) componentItemMap.get("PART_NO");
				String componentPartRev = (String) componentItemMap.get("PART_CHG");
				Number affectedQuantity = (Number) componentItemMap.get("AFFECTED_QTY");
				// A null sum means no serials recorded; it is treated as zero so any positive
				// affected quantity raises the error.
				Number actualSerialSumQty = discrepancyDao.selectMinActualSerialQty(discrepancyId, discrepancyLineNumber, componentItemId);
				if (actualSerialSumQty == null) {
					actualSerialSumQty = NumberUtils.INTEGER_ZERO;
				}
				// For SQA discrepancies the affected quantity may not exceed the recorded serial
				// quantity for that component.
				if (affectedQuantity.doubleValue() > actualSerialSumQty.doubleValue()) {
					message.raiseError("MFI_0846011635774CBFAFABBC3CD4C84489", componentPartNo + "/" + componentPartRev, SoluminaUtils.getNumberValueToLocaleSpecific(affectedQuantity));
				}
			}
		}
	}

	// This methods validates if the passed disposition type is protected or not.
	private void validateDispositionType(String dispositionType, String discrepancyType) {
		boolean isDispositionTypeProtected = dispositionDao.selectIsDispositionTypeProtected(dispositionType, discrepancyType);
		if (isDispositionTypeProtected) {
			message.raiseError("MFI_E0324FA1CCAE4B0B8564E48ADEE9426D", dispositionType);
		}
	}//end of validateDispositionType function

	/**
	 * Extra arguments are ignored; deletion depends only on the disposition type, under the
	 * Process Order discrepancy type.
	 */
	public void deleteDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag) {
		deleteDispositionType(dispositionType);

	}//end of deleteDispositionType function

	public void deleteDispositionType(String dispositionType) {
		deleteDispositionType(dispositionType, "Process Order");

	}//end of deleteDispositionType function

	public void deleteDispositionType(String dispositionType, String discrepancyType) {
		// Check if the user has the privilege to update the qa code lookups
		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");

		// Protected types are rejected before any delete is attempted.
		validateDispositionType(dispositionType, discrepancyType);
		try {
			int rowCount = dispositionDao.deleteDispositionType(dispositionType, discrepancyType);
			// Zero rows means the type did not exist for this discrepancy type.
			if (rowCount == 0) {
				message.raiseError("MFI_20381");
			}
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			// Still referenced, so mark the disposition type obsolete instead
			dispositionDao.updateDispositionTypeAsObsolete(dispositionType, discrepancyType);
			message.showMessage("MFI_53688");
		}
	}//end of deleteDispositionType function

	public void updateDiscItemBlockStatusToPending(String discrepancyId, Number discrepancyLineNumber, String blockId, String fromNext) {
		//Part A: not coming from the Next button and a block is given
		if (!StringUtils.equalsIgnoreCase(fromNext, "Y") && StringUtils.isNotEmpty(blockId)) {
			//Check that the Discrepancy Id and Discrepancy Line no are given
			validator.checkMandatoryField("Discrepancy Id", discrepancyId);
			validator.checkMandatoryField("Discrepancy Line No", discrepancyLineNumber);
			//Update the discrepancy status to Pending for the passed block id
			if (StringUtils.equalsIgnoreCase(blockId, "Component Lot/Serials Without Disposition")) {
				discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING");
			} else {
				discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, "PENDING");
			}
		}
		//Part B: coming from the Next button
		else {
			//Clear the cached discrepancy item information
			ContextUtil.getUser().getContext().set("DiscrepancyItemInformation", null);
		}
	}

	public void startDiscItemBlocks(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		//Intentionally empty.
	}

	@Override
	public void showNextUDVForComponentBlock(String discrepancyId, Number discrepancyLineNumber, StringBuffer parameters, String newUdvId, String discrepancyInstType, String blockId) {
		// With no components identified yet, the identify-component UDV is shown instead of the
		// per-component checks.
		boolean doesCompItemDescExist = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId, discrepancyLineNumber);
		boolean showCompleteBlockUdv = true;
		Map diComp = discrepancyDao.selectDiscrepancyComponentItemDescription(discrepancyId, discrepancyLineNumber);
		String orderId = (String) diComp.get("ORDER_ID");
		if (!doesCompItemDescExist) {
			showCompleteBlockUdv = showUdvToIdentifyComponent(parameters, newUdvId, discrepancyInstType, blockId, orderId);
		} else {
			boolean checkForCompSerials = true;
			boolean loop = true;
			List discrepancyComponentList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			Iterator discrepancyComponentIterator = discrepancyComponentList.listIterator();
			// Only work order discrepancies in the Affected Components block look for components
			// lacking a disposition; the loop stops at the first one found.
			while (discrepancyComponentIterator.hasNext() && StringUtils.equalsIgnoreCase(blockId, "Affected Components") && loop
					&& StringUtils.equalsIgnoreCase(discrepancyInstType, "WO")) {
				Map discrepancyCompMap = (Map) discrepancyComponentIterator.next();
				String compDispositionType = (String) discrepancyCompMap.get("COMP_DISP_TYPE");
				String compItemId = (String) discrepancyCompMap.get("ITEM_ID");
				String compPartDataCollectionId = (String) discrepancyCompMap.get("PART_DAT_COL_ID");
				// Show the component UDV for the first component without a disposition type
				if (StringUtils.isEmpty(compDispositionType)) {
					StringBuffer params = new StringBuffer().append("CURRENT_BLOCK=").append(blockId).append(",WITHOUT_DISP_FLAG=").append("N").append(",ITEM_ID=")
							.append(compItemId).append(",PART_DAT_COL_ID=").append(compPartDataCollectionId).append(",@Tag=").append("COMP_PART_NO");
					// Only one UDV is shown per call, so the serial check and the complete-block
					// UDV are suppressed after this.
					event.showUdv("MFI_A9DA820C604A4BACB962011E2E619A5E", StringUtils.upperCase("Update"), LanguageUtils.getMessage("insert.discrepancy.item.component"), null, params.toString());
					checkForCompSerials = false;
					loop = false;
					showCompleteBlockUdv = false;
				}
			} /*End while*/

			// checkForCompSerials stays true when no component UDV was shown above
			if (checkForCompSerials) {
				// The result tells whether all component units are already identified and the
				// complete-block UDV may follow.
				showCompleteBlockUdv = showUdvToIdentifyComponentSerial(discrepancyId, discrepancyLineNumber, discrepancyInstType, blockId, showCompleteBlockUdv, discrepancyComponentList);
			}
		}
		if (showCompleteBlockUdv) {
			showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId, null);
		}
	}

	/**
	 * Returns false once a UDV asking for component units has been shown, otherwise returns the
	 * passed value unchanged. Stops at the first serial or lot controlled component whose
	 * identified quantity does not match.
	 */
	boolean showUdvToIdentifyComponentSerial(String discrepancyId, Number discrepancyLineNumber, String discrepancyInstType, String blockId, boolean showCompleteBlockUdv, List discrepancyComponentList) {
		Map discrepancyItemMap;
		String discSerialFlag;
		String discLotFlag;
		Number itemAffectedQuantity;
		boolean loop;
		loop = true;
		discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		discSerialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
		discLotFlag = (String) discrepancyItemMap.get("LOT_FLAG");
		Iterator discrepancyComponentIterator2 = discrepancyComponentList.listIterator();
		while (discrepancyComponentIterator2.hasNext() && loop) {
			Map discrepancyComponentMap = (Map) discrepancyComponentIterator2.next();
			String componentItemId = (String) discrepancyComponentMap.get("ITEM_ID");
			String componentPartNumber = (String) discrepancyComponentMap.get("PART_NO");
			String componentPartChange = (String) discrepancyComponentMap.get("PART_CHG");
			String componentReferenceDesignator = (String) discrepancyComponentMap.get("REF_DES");
			String componentDispositionType = (String) discrepancyComponentMap.get("COMP_DISP_TYPE");
			Number componentAffectedQuantity = (Number) discrepancyComponentMap.get("AFFECTED_QTY");
			String componentSerialFlag = (String) discrepancyComponentMap.get("SERIAL_FLAG");
			String componentLotFlag = (String) discrepancyComponentMap.get("LOT_FLAG");
			String partDataCollectionId = (String) discrepancyComponentMap.get("PART_DAT_COL_ID");
			// Only serial or lot controlled components need their units identified
			if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y") || StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
				Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, componentItemId);
				if (totalAffectedQuantity == null) {
					totalAffectedQuantity = new Double(0.0);
				}
				// Same rule as the component validation: identified units must equal per-item
				// quantity times affected item quantity, though scrap is not added here.
				if (totalAffectedQuantity.doubleValue() != (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
					if (StringUtils.equalsIgnoreCase(discrepancyInstType, "WO")) {
						// Work order discrepancies go straight to serial entry, passing the
						// quantity already identified.
						getSerialPreIu(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange, componentItemId, componentReferenceDesignator, "Insert", null, null, null, null, totalAffectedQuantity,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								partDataCollectionId, blockId, null);
						loop = false;
						showCompleteBlockUdv = false;
					} else if (StringUtils.equalsIgnoreCase(discrepancyInstType, "SQA")) {
						List remainingComponentUnitsList = new ArrayList();
						String itemId = (String) discrepancyItemMap.get("ITEM_ID");
						String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");
						// Without an inspection order or component item there are no units to
						// offer, so no UDV is shown and the loop goes on to the next component.
						if (StringUtils.isNotEmpty(inspectionOrderId) && StringUtils.isNotEmpty(componentItemId)) {
							remainingComponentUnitsList = dispositionDao.selectInspOrderComponentUnits(inspectionOrderId, itemId, componentItemId, discrepancyId, discrepancyLineNumber);
						}
						if (remainingComponentUnitsList.size() > 0) {
							StringBuffer params = new StringBuffer();
							// Values are wrapped so commas in them cannot break the
							// comma-separated parameter list; the block id is passed unwrapped.
							params.append("DISC_ID=").append(wrapUtils.wrapValue(discrepancyId)).append(",DISC_LINE_NO=").append(wrapUtils.wrapValue(discrepancyLineNumber)).append(",REF_DES=")
									.append(wrapUtils.wrapValue(componentReferenceDesignator)).append(",COMP_LOT_FLAG=").append(wrapUtils.wrapValue(componentLotFlag)).append(",LOT_FLAG=")
									.append(wrapUtils.wrapValue(discLotFlag)).append(",COMP_SERIAL_FLAG=").append(wrapUtils.wrapValue(componentSerialFlag)).append(",SERIAL_FLAG=").append(wrapUtils.wrapValue(discSerialFlag))
									.append(",COMP_ITEM_ID=").append(wrapUtils.wrapValue(componentItemId)).append(",PART_DAT_COL_ID=").append(wrapUtils.wrapValue(partDataCollectionId)).append(",COMP_PART_NO=")
									.append(wrapUtils.wrapValue(componentPartNumber)).append(",COMP_PART_CHG=").append(wrapUtils.wrapValue(componentPartChange)).append(",CURRENT_BLOCK=").append(blockId);
							event.showUdv("MFI_B79052642AB7450E818284678960EF00", "Insert", null, null, params.toString());
							loop = false;
							showCompleteBlockUdv = false;
						}
					}
				}
			}
		}
		return showCompleteBlockUdv;
	}
}
