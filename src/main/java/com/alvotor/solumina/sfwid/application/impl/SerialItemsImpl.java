package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepItems;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.ICurrentUnit;
import com.alvotor.solumina.sfwid.application.IGroupJob;
import com.alvotor.solumina.sfwid.application.IItemAlias;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.ISerialItems;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Validation and maintenance of serial items, part authoring and serial deletion.
 */
public class SerialItemsImpl implements ISerialItems {

	/** The order dao. */
	@Reference
	protected IOrderDao orderDao = null;

	/** The plan OFD. */
	@Reference
	protected IPlanOfd planOfd = null;

	/** The step dao. */
	@Reference
	protected IStepDao stepDao = null;

	/** The uidEntry. */
	@Reference
	private IUidEntry uidEntry = null;

	/** The item dao. */
	@Reference
	private IItemDao itemDao = null;

	/** The serial dao. */
	@Reference
	private ISerialDao serialDao = null;

	/** The operation dao. */
	@Reference
	private IOperationDao operationDao = null;

	/** The message. */
	@Reference
	private IMessage message = null;

	/** The step items. */
	@Reference
	private IStepItems stepItems = null;

	/** The ht reference text. */
	@Reference
	protected IHtReferenceText htReferenceText = null;

	/** The order details. */
	@Reference
	private IOrderDetails orderDetails = null;

	/** The validator. */
	@Reference
	private IValidator validator = null;

	/** The serial operation dao. */
	@Reference
	private ISerialOperationDao serialOperationDao = null;

	/** The event. */
	@Reference
	private IEvent event = null;

	/** The lien. */
	@Reference
	private ILien lien = null;

	/** The as worked item. */
	@Reference
	private IAsWorkedItemMain asWorkedItem = null;

	/** The lot dao. */
	@Reference
	private ILotDao lotDao = null;

	/** The sfwid undo dao. */
	@Reference
	private ISfwidUndoDao sfwidUndoDao = null;

	/** The lien dao. */
	@Reference
	private ILienDao lienDao = null;

	/** The as worked bom dao. */
	@Reference
	private IAsWorkedBomDao asWorkedBomDao = null;

	/** The current unit. */
	@Reference
	private ICurrentUnit currentUnit = null;
	
	/** The group job. */
	@Reference
	private IGroupJob groupJob;

	/** The buyoff execution. */
	@Reference
	private IBuyoffExecution buyoffExecution;

	/** The item alias. */
	@Reference
	private IItemAlias itemAlias;

	/** The operation complete. */
	@Reference
	private IOperationComplete operationComplete;

	/** The dao. */
	protected DAO dao;
	/** The alteration get. */
	@Reference
	private IAlterationGet alterationGet;

	/**
	 * Check if part action is different in same grid
	 *
	 * @param orderId the order id
	 * @param stepKey the step key
	 * @param partAction the part action
	 * @param referenceId the reference id
	 * @param operationKey the operation key
	 */
	public void checkIfPartActionIsDifferentInSameGrid(String orderId, Number stepKey, String partAction, String referenceId,
			Number operationKey) {
		// A blank reference id skips the check.
		if (StringUtils.isNotEmpty(referenceId)) {
			try {
				String existingPartAction = operationDao.checkPartActionExist(orderId, operationKey, stepKey, referenceId);
				// An incoming "REFERENCE" action never conflicts. Existing actions other than USE
				// or REMOVE raise nothing.
				if (StringUtils.isNotEmpty(existingPartAction) && !StringUtils.equalsIgnoreCase(partAction, existingPartAction)
						&& !StringUtils.equalsIgnoreCase(partAction, StringUtils.upperCase("Reference"))) {
					if (StringUtils.equalsIgnoreCase(existingPartAction, "USE")) {
						message.raiseError("MFI_56146");
					} else if (StringUtils.equalsIgnoreCase(existingPartAction, "REMOVE")) {
						message.raiseError("MFI_1073");
					}
				}
			} catch (EmptyResultDataAccessException e) {}
		}
	}

	/**
	 * This function is used to check orientation flag and integer flag.
	 *
	 * @param serialFlag
	 * @param orientationFlag
	 * @param utilizationRule
	 * @param integerFlag
	 * @return String
	 */
	public String checkOrientationFlagAndIntegerFlag(String serialFlag, String orientationFlag, String utilizationRule,
			boolean integerFlag) {
		// Only an explicit "N" is upgraded. A null serial flag is returned unchanged.
		if ((StringUtils.equals(utilizationRule, "Unit")
				|| StringUtils.equals(utilizationRule, "Contract"))
				&& StringUtils.equals(serialFlag, "N")) {
			// Unit and Contract utilization require serial tracking. The returned flag is "Y"
			// whenever this branch runs.
			serialFlag = "Y";
			if (StringUtils.equals(orientationFlag, "Data Collection Centric")) {
				message.raiseError("MFI_77253E8A2A013C2BE04400144FA7B7D2");
			}
			// A non-integer UOM is rejected. Otherwise the user is told the flag was changed.
			if (!integerFlag)
				message.raiseError("MFI_7724C2EECDE8325FE04400144FA7B7D2");
			else
				message.setUserMessage("MFI_76FC0955C56961D0E04400144FA7B7D2");
		}
		return serialFlag;
	}

	/**
	 * Check replacement obsolete record flag and get replacement item id
	 *
	 * @param replacementPartNo the replacement part no
	 * @param replacementPartChg the replacement part chg
	 * @return the string
	 */
	public String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String replacementPartNo, String replacementPartChg) {
		String replacementLocalItemId = null;
		// An empty replacement part number returns null without a lookup.
		if (!StringUtils.isEmpty(replacementPartNo)) {

			Map replacementItemObsoleteInfo = stepDao.selectObsoleteRecordFlag(replacementPartNo, replacementPartChg);
			replacementLocalItemId = (String) replacementItemObsoleteInfo.get("ITEM_ID");

			String replacementObsoleteRecordFlag = (String) replacementItemObsoleteInfo.get("OBSOLETE_RECORD_FLAG");
			if (StringUtils.equals(replacementObsoleteRecordFlag, "Y")) {
				message.raiseError("MFI_F715D00138A940E486AACAE20CCC3E70");
			}
		}
		return replacementLocalItemId;
	}

	/**
	 * Raise error if over consumption flag is N
	 *
	 * @param plannedItemQuantity the planned item quantity
	 * @param overConsumptionFlag the over consumption flag
	 * @param optionalFlag the optional flag
	 * @return the string
	 */
	public String raiseErrorIfOverConsumptionFlagIsN(Number plannedItemQuantity, String overConsumptionFlag,
			String optionalFlag) {
		// A planned quantity of 0 is allowed only with over-consumption "Y". An optional flag of
		// "N" is then switched to "Y", and the user is told.
		if ((plannedItemQuantity.doubleValue() == 0)) {
			if (StringUtils.equals(overConsumptionFlag, "Y")) {
				if (StringUtils.equals(optionalFlag, "N")) {
					message.showMessage("MFI_3C74E74992A14BB884909E71543FF696");
					optionalFlag = "Y";
				}
			} else {
				message.raiseError("MFI_19939787F1974FD392DD7ABD87B90568");
			}
		}
		return optionalFlag;
	}

	/**
	 * Check if referenceDesignator is specified for a item then planned quantity should be 1 and over consumption flag should be N.
	 *
	 * @param plannedItemQuantity the planned item quantity
	 * @param referenceDesignator the reference designator
	 * @param overConsumptionFlag the over consumption flag
	 */
	public void raiseErrorForSpecifiedReferenceDesignator(Number plannedItemQuantity, String referenceDesignator,
			String overConsumptionFlag) {
		// "N/A" and empty mean no reference designator. A designated item must have a quantity of
		// exactly 1, so 2 or 0.5 are rejected.
		if (!StringUtils.equals(referenceDesignator, "N/A")
				&& !StringUtils.isEmpty(referenceDesignator)) {
			if (plannedItemQuantity.doubleValue() != NumberUtils.INTEGER_ONE.intValue()) {
				message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
			}
			if (StringUtils.equals(overConsumptionFlag, "Y")) {
				message.raiseError("MFI_D6ECDFE72C40465C9EBC4F4CF42B4717");
			}
		}
	}

	/**
	 * Sets the orientation flag.
	 *
	 * @param orientationFlag the orientation flag
	 * @return the string
	 */
	@Override
	public String setOrientationFlag(String orientationFlag) {
		// Values other than the two long names pass through unchanged, including "D", "U" and
		// null.
		if (StringUtils.equals(orientationFlag, "Data Collection Centric")) {
			orientationFlag = "D";
		} else if (StringUtils.equals(orientationFlag, "Unit Centric")) {
			orientationFlag = "U";
		}
		return orientationFlag;
	}

	/**
	 * Initial validation before insert alteration items in this function.
	 *
	 * @param orderId the order id
	 * @param operationNumber the operation number
	 * @param partNumber the part number
	 * @param partChange the part change
	 * @param referenceDesignator the reference designator
	 * @param plannedItemQuantity the planned item quantity
	 * @param overConsumptionFlag the over consumption flag
	 * @param displayLineNumber the display line number
	 * @param uom the uom
	 * @param serialFlag the serial flag
	 * @param orientationFlag the orientation flag
	 * @param bomLineNumber the bom line number
	 * @param bomCompId the bom comp id
	 * @param referenceDesignatorPreferenceRank the reference designator preference rank
	 * @param optionalFlag the optional flag
	 * @return the string
	 */
	@Override
	public String intialValidationBeforeInsertAlterationItems(String orderId, String operationNumber, String partNumber,
			String partChange, String referenceDesignator, Number plannedItemQuantity, String overConsumptionFlag,
			Number displayLineNumber, String uom, String serialFlag, String orientationFlag, String bomLineNumber,
			String bomCompId, Number referenceDesignatorPreferenceRank, String optionalFlag) {
		// The else-if chain raises only the first missing field. Quantity checks run only when
		// part, change and operation are all present.
		if (StringUtils.isEmpty(partNumber)) {
			message.raiseError("MFI_50007");
		} else if (StringUtils.isEmpty(partChange)) {
			message.raiseError("MFI_50008");
		} else if (StringUtils.isEmpty(operationNumber)) {
			message.raiseError("MFI_50009");
		} else if (plannedItemQuantity == null) {
			message.raiseError("MFI_50113");
		} else if (plannedItemQuantity.doubleValue() < 0) {
			message.raiseError("MFI_3826A7D3F23F417580296F2A99D62BEA");
		} else {
			stepItems.checkItemQtyBasedOnUom(plannedItemQuantity, uom);
			validator.checkStringLength(plannedItemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
					"MFI_4F7288FE06DA469D992839CF363EF793");
		}

		// A null display line is allowed. 0 and negatives are rejected.
		if (displayLineNumber != null && displayLineNumber.doubleValue() <= 0) {
			message.raiseError("MFI_CA6EB339FC5D42EB93D5B9568BC1E529");
		}
		if (StringUtils.equals("Y", serialFlag)
				&& StringUtils.equals(orientationFlag, "Data Collection Centric")) {
			message.raiseError("MFI_5FF33450FE0B5404E0440003BA041A64");
		}
		// A BOM line number given without a component id must match a BOM component of the part on
		// this order.
		if (StringUtils.isEmpty(bomCompId) && StringUtils.isNotEmpty(bomLineNumber)) {
			List componentList = orderDao.isBomComponent(partNumber, partChange, orderId);
			// validate if bom line number exist.
			if (componentList.size() == 0 && StringUtils.isNotEmpty(bomLineNumber)) {
				message.raiseError("MFI_79FA690ADB8547D3B482E14120C391FE");
			}

		}
		// This is the length of the number's text. 9999 passes, while 12345 and 99.99 fail, and a
		// Double 10 prints as "10.0" with length 4.
		if (referenceDesignatorPreferenceRank != null
				&& referenceDesignatorPreferenceRank.toString().length() > 4) {
			message.raiseError("MFI_820");
		}
		raiseErrorForSpecifiedReferenceDesignator(plannedItemQuantity, referenceDesignator, overConsumptionFlag);
		optionalFlag = raiseErrorIfOverConsumptionFlagIsN(plannedItemQuantity, overConsumptionFlag, optionalFlag);

		return optionalFlag;
	}

	/**
	 * Validation and set default values if part action is remove in this function.
	 *
	 * @param serialFlag the serial flag
	 * @param removeAction the remove action
	 * @param utilizationRule the utilization rule
	 * @param isTrackable the is trackable
	 * @param replacementPartNo the replacement part no
	 * @param replacementPartChg the replacement part chg
	 * @param integerFlag the integer flag
	 * @param uom the uom
	 * @param partAction the part action
	 * @param orientationFlag the orientation flag
	 * @return the map
	 */
	@Override
	public Map validationAndSetDefaultValuesIfPartActionIsRemove(String serialFlag, String removeAction,
			String utilizationRule, String isTrackable, String replacementPartNo, String replacementPartChg,
			Boolean integerFlag, String uom, String partAction, String orientationFlag) {
		// The integerFlag argument is always replaced by the UOM lookup. The looked-up value is
		// returned under INTEGER_FLAG.
		integerFlag = StringUtils.equals(itemDao.selectIntegerFlag(uom), "Y");
		// All flags default to "N" when no remove action is given or its disposition type has no
		// row.
		String compRemoveFlag = "N";
		String reinstallFlag = "N";
		String dispositionInstructionFlag = "N";
		String scrapFlag = "N";
		String replaceWithDiffPartFlag = "N";
		if (StringUtils.isNotEmpty(removeAction)) {
			try {
				Map componentFlagsMap = orderDao.selectRemoveActionFlagsFromCompDispType(removeAction);
				compRemoveFlag = (String) componentFlagsMap.get("REMOVE_FLAG");
				reinstallFlag = (String) componentFlagsMap.get("REPLACE_WITH_SAME_PART_FLAG");
				dispositionInstructionFlag = (String) componentFlagsMap.get("DISP_INSTR_FLAG");
				scrapFlag = (String) componentFlagsMap.get("SCRAP_FLAG");
				replaceWithDiffPartFlag = (String) componentFlagsMap.get("REPLACE_WITH_DIFF_PART_FLAG");
			} catch (EmptyResultDataAccessException e) {}
		}
		// The replacement part is kept only for a Remove action whose type replaces with a
		// different part. Otherwise it is cleared before the obsolete check.
		if (!StringUtils.equalsIgnoreCase(partAction, "Remove")
				|| !StringUtils.equalsIgnoreCase("Y", replaceWithDiffPartFlag)) {
			replacementPartNo = null;
			replacementPartChg = null;
		}
		// check replacement item's obsolete record flag.
		String replacementLocalItemId = checkReplacementObsoleteRecordFlagAndGetReplacementItemId(replacementPartNo, replacementPartChg);
		// Matches only the upper-case value "REMOVE". Utilization defaults to "Any" unless the
		// flags are exactly remove Y, reinstall Y, instruction N, scrap N.
		if (StringUtils.equals(partAction, StringUtils.upperCase("Remove"))
				&& (!StringUtils.equals(compRemoveFlag, "Y")
						|| !StringUtils.equals(reinstallFlag, "Y")
						|| !StringUtils.equals(dispositionInstructionFlag, "N")
						|| !StringUtils.equals(scrapFlag, "N"))
						&& StringUtils.isEmpty(utilizationRule)) {
			utilizationRule = "Any";
		}
		if (StringUtils.equals(partAction, StringUtils.upperCase("Remove"))) {
			if (StringUtils.isEmpty(utilizationRule)) {
				message.raiseError("MFI_76FAD1E7BB874C0AE04400144FA7B7D2");
			}
			serialFlag = checkOrientationFlagAndIntegerFlag(serialFlag, orientationFlag, utilizationRule, integerFlag);

			// When remove, reinstall and scrap are all "Y", only "Any" or "Contract" utilization
			// is accepted.
			if (StringUtils.equals(compRemoveFlag, "Y")
					&& StringUtils.equals(reinstallFlag, "Y")
					&& StringUtils.equals(scrapFlag, "Y")) {
				if (!StringUtils.equals(utilizationRule, "Any")
						&& !StringUtils.equals(utilizationRule, "Contract")) {
					message.raiseError("MFI_79F5D9ED330C1F94E04400144FA7B7D2",
							removeAction);
				}
			}
		} else {
			// Non-remove actions drop the remove action and utilization and mark the item not
			// trackable.
			removeAction = null;
			utilizationRule = null;
			isTrackable = "N";
		}
		Map returnMap = new HashMap();
		returnMap.put("SERIAL_FLAG", serialFlag);
		returnMap.put("REMOVE_ACTION", removeAction);
		returnMap.put("UTILIZATION_RULE", utilizationRule);
		returnMap.put("IS_TRACKABLE", isTrackable);
		returnMap.put("REP_PART_NO", replacementPartNo);
		returnMap.put("REP_PART_CHG", replacementPartChg);
		returnMap.put("INTEGER_FLAG", integerFlag);
		returnMap.put("REP_LOCAL_ITEM_ID", replacementLocalItemId);
		return returnMap;
	}

	/**
	 * Validate and return DC related flags from existing items when reference designator is given in this function.
	 *
	 * @param orderId the order id
	 * @param referenceDesignator the reference designator
	 * @param tempSerialFlag the temp serial flag
	 * @param serialFlag the serial flag
	 * @param lotFlag the lot flag
	 * @param tempLotFlag the temp lot flag
	 * @param expirationFlag the expiration flag
	 * @param spoolFlag the spool flag
	 * @param optionalDataCollectionFlag1 the optional data collection flag1
	 * @param optionalDataCollectionFlag2 the optional data collection flag2
	 * @param optionalDataCollectionFlag3 the optional data collection flag3
	 * @param optionalDataCollectionFlag4 the optional data collection flag4
	 * @param tempExpirationFlag the temp expiration flag
	 * @param tempSpoolFlag the temp spool flag
	 * @param tempOptionalDataCollectionFlag1 the temp optional data collection flag1
	 * @param tempOptionalDataCollectionFlag2 the temp optional data collection flag2
	 * @param tempOptionalDataCollectionFlag3 the temp optional data collection flag3
	 * @param tempOptionalDataCollectionFlag4 the temp optional data collection flag4
	 * @param uidEntryName the uid entry name
	 * @param tempReferenceDesignator the temp reference designator
	 * @param uidItemFlag the uid item flag
	 * @param orientationFlag the orientation flag
	 * @return the map
	 */
	@Override
	public Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(String orderId,
			String referenceDesignator, String tempSerialFlag, String serialFlag, String lotFlag, String tempLotFlag,
			String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2,
			String optionalDataCollectionFlag3, String optionalDataCollectionFlag4, String tempExpirationFlag,
			String tempSpoolFlag, String tempOptionalDataCollectionFlag1, String tempOptionalDataCollectionFlag2,
			String tempOptionalDataCollectionFlag3, String tempOptionalDataCollectionFlag4, String uidEntryName,
			String tempReferenceDesignator, String uidItemFlag, String orientationFlag) {
		// "N/A" skips the lookup, and the temp flags are returned as passed.
		if (!StringUtils.equals(tempReferenceDesignator, "N/A")) {
			try {
				Map operationItemMap = serialDao.selectOperationItems(orderId, referenceDesignator, serialFlag, lotFlag,
						expirationFlag, spoolFlag, optionalDataCollectionFlag1, optionalDataCollectionFlag2,
						optionalDataCollectionFlag3, optionalDataCollectionFlag4);

				tempSerialFlag = (String) operationItemMap.get("SERIAL_FLAG");
				tempLotFlag = (String) operationItemMap.get("LOT_FLAG");
				tempExpirationFlag = (String) operationItemMap.get("EXP_FLAG");
				tempSpoolFlag = (String) operationItemMap.get("SPOOL_FLAG");
				tempOptionalDataCollectionFlag1 = (String) operationItemMap.get("OPT_DC1_FLAG");
				tempOptionalDataCollectionFlag2 = (String) operationItemMap.get("OPT_DC2_FLAG");
				tempOptionalDataCollectionFlag3 = (String) operationItemMap.get("OPT_DC3_FLAG");
				tempOptionalDataCollectionFlag4 = (String) operationItemMap.get("OPT_DC4_FLAG");

				// An existing non-serial item clears the UID entry name and UID flag that are
				// returned.
				if (StringUtils.equals(tempSerialFlag, "N")) {
					uidEntryName = null;
					uidItemFlag = "N";
				}
				// This tests the incoming serialFlag, not the flag just read from the existing
				// item.
				if (StringUtils.equals(serialFlag, "Y")
						&& StringUtils.equals(orientationFlag, "Data Collection Centric")) {
					message.raiseError("MFI_26414BE1ADD34D68B54C4C20DD88B35D");
				} else {
					message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
				}
			} catch (IncorrectResultSizeDataAccessException exception) {
				// EmptyResultDataAccessException is a subclass with actual size 0, so no matching
				// item leaves the passed-in temp flags unchanged. Only more than one match raises.
				if (exception.getActualSize() > 1) {
					message.raiseError("MFI_08516A55D2E55B89E0440003BA560E35");
				}
			}
		}
		Map returnMap = new HashMap();
		returnMap.put("UID_ENTRY_NAME", uidEntryName);
		returnMap.put("UID_ITEM_FLAG", uidItemFlag);
		returnMap.put("SERIAL_FLAG", tempSerialFlag);
		returnMap.put("LOT_FLAG", tempLotFlag);
		returnMap.put("EXP_FLAG", tempExpirationFlag);
		returnMap.put("SPOOL_FLAG", tempSpoolFlag);
		returnMap.put("OPT_DC1_FLAG", tempOptionalDataCollectionFlag1);
		returnMap.put("OPT_DC2_FLAG", tempOptionalDataCollectionFlag2);
		returnMap.put("OPT_DC3_FLAG", tempOptionalDataCollectionFlag3);
		returnMap.put("OPT_DC4_FLAG", tempOptionalDataCollectionFlag4);
		return returnMap;
	}

	/**
	 * This is to validate UID entry.
	 *
	 * @param orderId - order Id
	 * @param uidEntryName - UID entry name
	 * @param uidItemFlag - UID item flag
	 * @param partDataCollectionId - data collection id
	 * @param itemId - item id
	 * @param tempSerialFlag - temp serial flag
	 * @return uidItemFlag - UID item flag
	 */
	@Override
	public String validateUIDEntry(String orderId, String uidEntryName, String uidItemFlag, String partDataCollectionId,
			String itemId, String tempSerialFlag) {
		// set the UID item Flag value if it is NULL
		uidItemFlag = StringUtils.defaultIfEmpty(uidItemFlag, "N");

		// ListOrderedMap keeps insertion order, and the null placeholders keep every key present.
		Map uidParams = new ListOrderedMap();
		uidParams.put("ORDER_ID", orderId);
		uidParams.put("OPER_KEY", null);
		uidParams.put("STEP_KEY", null);
		uidParams.put("STEP_UPDT_NO", null);
		uidParams.put("ITEM_ID", itemId);
		uidParams.put("REF_DES", null);
		uidParams.put("UID_ITEM_FLAG", uidItemFlag);
		uidParams.put("UID_ENTRY_NAME", uidEntryName);
		uidParams.put("SERIAL_FLAG", tempSerialFlag);
		uidParams.put("PART_DAT_COL_ID", partDataCollectionId);
		uidEntry.validateUIDEntry(uidParams, "UpdateOrderPartList");
		return uidItemFlag;
	}

	/**
	 * Validate and return DC related flags from existing items when reference designator is given in this function.
	 *
	 * @param orderId the order id
	 * @param serialFlag the serial flag
	 * @param lotFlag the lot flag
	 * @param expirationFlag the expiration flag
	 * @param spoolFlag the spool flag
	 * @param optionalDataCollectionFlag1 the optional data collection flag1
	 * @param optionalDataCollectionFlag2 the optional data collection flag2
	 * @param optionalDataCollectionFlag3 the optional data collection flag3
	 * @param optionalDataCollectionFlag4 the optional data collection flag4
	 * @param referenceDesignator the reference designator
	 * @param operationKey the operation key
	 * @param tempReferenceDesignator the temp reference designator
	 */
	@Override
	public void validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(String orderId,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1,
			String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4,
			String referenceDesignator, Number operationKey, String tempReferenceDesignator) {

		if (!StringUtils.equals(tempReferenceDesignator, "N/A")) {
			String alterationType = alterationGet.getType(orderId);
			// The duplicate check runs only for OPERATION alterations.
			if (StringUtils.equals(alterationType, StringUtils.upperCase("Operation"))) {
				boolean operationItemExists = operationDao.selectOperationItemExists(orderId, operationKey, referenceDesignator,
						serialFlag, lotFlag, spoolFlag, expirationFlag, optionalDataCollectionFlag1, optionalDataCollectionFlag2,
						optionalDataCollectionFlag3, optionalDataCollectionFlag4);
				if (operationItemExists) {
					message.raiseError("MFI_169760D60DF746D6E0440003BA560E35");
				}
			}
		}
	}

	/**
	 * Initial validation before update alteration items in this function.
	 *
	 * @param plannedItemQuantity the planned item quantity
	 * @param serialFlag the serial flag
	 * @param referenceDesignator the reference designator
	 * @param referenceDesignatorPreferenceRank the reference designator preference rank
	 * @param overConsumptionFlag the over consumption flag
	 * @param orientationFlag the orientation flag
	 * @param optionalFlag the optional flag
	 * @param displayLineNo the display line no
	 * @param uom the uom
	 * @return the string
	 */
	@Override
	public String initialValidationBeforeUpdateAlterationItems(Number plannedItemQuantity, String serialFlag,
			String referenceDesignator, Number referenceDesignatorPreferenceRank, String overConsumptionFlag,
			String orientationFlag, String optionalFlag, Number displayLineNo, String uom) {
		// Null skips the length check here but is caught by the null-or-negative check below.
		if (plannedItemQuantity != null) {
			validator.checkStringLength(plannedItemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
					"MFI_4F7288FE06DA469D992839CF363EF793");
		}
		validator.checkIsValueNullOrLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", plannedItemQuantity);
		stepItems.checkItemQtyBasedOnUom(plannedItemQuantity, uom);
		raiseErrorForSpecifiedReferenceDesignator(plannedItemQuantity, referenceDesignator, overConsumptionFlag);
		if (referenceDesignatorPreferenceRank != null && referenceDesignatorPreferenceRank.toString().length() > 4) {
			message.raiseError("MFI_820");
		}
		if (StringUtils.equals("Y", serialFlag)
				&& StringUtils.equals(orientationFlag, "Data Collection Centric")) {
			message.raiseError("MFI_5FF33450FE0B5404E0440003BA041A64");
		}
		if (displayLineNo != null && displayLineNo.doubleValue() <= 0) {
			message.raiseError("MFI_CA6EB339FC5D42EB93D5B9568BC1E529");
		}
		optionalFlag = raiseErrorIfOverConsumptionFlagIsN(plannedItemQuantity, overConsumptionFlag, optionalFlag);
		return optionalFlag;
	}

	/**
	 * Check serial flag and qty if component integer flag is y
	 *
	 * @param plannedItemQuantity the planned item quantity
	 * @param serialFlag the serial flag
	 * @param uom the uom
	 * @return true, if successful
	 */
	@Override
	public boolean checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number plannedItemQuantity, String serialFlag, String uom) {
		boolean integerFlag = StringUtils.equals(itemDao.selectIntegerFlag(uom), "Y");
		if (StringUtils.equals(serialFlag, "Y") && !integerFlag) {
			message.raiseError("MFI_51901");
		}
		validator.checkStringLength(plannedItemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
				"MFI_4F7288FE06DA469D992839CF363EF793");
		// Any fractional part fails for an integer UOM. 2.5 and -1.5 both exceed their floor.
		if ((plannedItemQuantity.doubleValue() > Math.floor(plannedItemQuantity.doubleValue())) && integerFlag) {
			message.raiseError("MFI_50681");
		}
		return integerFlag;
	}

	/**
	 * Sets the temp orientation flag.
	 *
	 * @param orientationFlag the orientation flag
	 * @return the string
	 */
	@Override
	public String setTempOrientationFlag(String orientationFlag) {
		String tempOrientationFlag = orientationFlag;
		if (StringUtils.equals(orientationFlag, "Data Collection Centric")) {
			tempOrientationFlag = "D";
		} else if (StringUtils.equals(orientationFlag, "Unit Centric")) {
			tempOrientationFlag = "U";
		}
		return tempOrientationFlag;
	}

	/**
	 * Check if authoring comp is make part or bom cyclic relation found.
	 *
	 * @param partNumber the part number
	 * @param replacementPartNo the replacement part no
	 * @param itemId the item id
	 * @param replacementLocalItemId the replacement local item id
	 * @param parentItemId the parent item id
	 * @param parentPartNumber the parent part number
	 * @param manufacturingBomChange the manufacturing bom change
	 */
	public void checkIfAuthoringCompIsMakePartOrBomCyclicRelationFound(String partNumber, String replacementPartNo,
			String itemId, String replacementLocalItemId, String parentItemId, String parentPartNumber,
			String manufacturingBomChange) {
		// A component equal to its parent part, or a replacement equal to it, is rejected before
		// the BOM cycle checks.
		if (StringUtils.equals(parentPartNumber, partNumber)) {
			message.raiseError("MFI_50261");
		}
		if (StringUtils.equals(parentPartNumber, replacementPartNo)) {
			message.raiseError("MFI_8D83D1720FF14A2B926EBE75829BDA6F");
		}
		String bomCyclicRelation = planOfd.bomCyclicRelationCheck(itemId, null, parentItemId, manufacturingBomChange);
		if (StringUtils.equals(bomCyclicRelation, "Y")) {
			message.raiseError("MFI_54511");
		}
		// The replacement is checked for a cycle only when one was given.
		if (!StringUtils.isEmpty(replacementPartNo)) {
			String replacementCyclicalRelationship = planOfd.bomCyclicRelationCheck(replacementLocalItemId, null, parentItemId,
					manufacturingBomChange);
			if (StringUtils.equals(replacementCyclicalRelationship, "Y")) {
				message.raiseError("MFI_54511");
			}
		}
	}

	/**
	 * If bom contains replacement part then check cyclic Relationship.
	 *
	 * @param replacementPartNo the replacement part no
	 * @param parentItemId the parent item id
	 * @param manufacturingBomChange the manufacturing bom change
	 * @param replacementLocalItemId the replacement local item id
	 */
	@Override
	public void raiseErrorWhenReplacementCyclicRelationshipFound(String replacementPartNo, String parentItemId,
			String manufacturingBomChange, String replacementLocalItemId) {
		if (!StringUtils.isEmpty(replacementPartNo)) {
			String replacementCyclicalRelationship = planOfd.bomCyclicRelationCheck(replacementLocalItemId, null, parentItemId,
					manufacturingBomChange);
			if (StringUtils.equals(replacementCyclicalRelationship, "Y")) {
				message.raiseError("MFI_54511");
			}
		}
	}

	/**
	 * Gets the suspect flag.
	 *
	 * @param orderId the order id
	 * @param stepKey the step key
	 * @param referenceId the reference id
	 * @param operationKey the operation key
	 * @return the suspect flag
	 */
	@Override
	public String getSuspectFlag(String orderId, Number stepKey, String referenceId, Number operationKey) {
		// Defaults to suspect unless reference operation text exists.
		String suspectFlag = "Y";
		boolean htReferenceOperationTextExists = operationDao.selectHtReferenceOperationTextExists(referenceId, orderId,
				operationKey, stepKey);
		if (htReferenceOperationTextExists) {
			suspectFlag = "N";
		}
		return suspectFlag;
	}

	/**
	 * Gets the operation item display line no.
	 *
	 * @param orderId the order id
	 * @param stepKey the step key
	 * @param referenceId the reference id
	 * @param displayLineNumber the display line number
	 * @param dropDisplayLineNo the drop display line no
	 * @param operationKey the operation key
	 * @return the operation item display line no
	 */
	@Override
	public Number getOperationItemDisplyLineNo(String orderId, Number stepKey, String referenceId, Number displayLineNumber,
			Number dropDisplayLineNo, Number operationKey) {
		// A display line number that is passed in is returned as is. Only null triggers the
		// lookup.
		if (displayLineNumber == null) {

			displayLineNumber = operationDao.selectMaxDisplayLineNumber(orderId, operationKey, stepKey, referenceId, null);

			// A drop position at or beyond the current maximum keeps the maximum as the new
			// number.
			if (dropDisplayLineNo != null && dropDisplayLineNo.doubleValue() < displayLineNumber.doubleValue()) {

				Number secLastDispLineNo = operationDao.selectMaxDisplayLineNumber(orderId, operationKey, stepKey, referenceId,
						dropDisplayLineNo);

				// Example: drop 3 with the second query returning 6 gives 6 - 1 = 5, then (3 + 5)
				// / 2 = 4. The result can be fractional, for example 3.5.
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1;
				displayLineNumber = (dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2;
			}
		}
		return displayLineNumber;
	}

	/**
	 * Update all operation items DC flags when reference designator is given.
	 *
	 * @param orderId the order id
	 * @param stepKey the step key
	 * @param serialFlag the serial flag
	 * @param lotFlag the lot flag
	 * @param expirationFlag the expiration flag
	 * @param spoolFlag the spool flag
	 * @param optionalDataCollectionFlag1 the optional data collection flag1
	 * @param optionalDataCollectionFlag2 the optional data collection flag2
	 * @param optionalDataCollectionFlag3 the optional data collection flag3
	 * @param optionalDataCollectionFlag4 the optional data collection flag4
	 * @param referenceDesignator the reference designator
	 * @param optionalFlag the optional flag
	 * @param uidEntryName the uid entry name
	 * @param uidItemFlag the uid item flag
	 * @param partDataCollectionId the part data collection id
	 * @param operationKey the operation key
	 * @param tempReferenceDesignator the temp reference designator
	 * @param newAlterationId the new alteration id
	 * @param userName the user name
	 */
	@Override
	public void updateAllOperationItemsDCFlagsWhenReferenceDesignatorIsGiven(String orderId, Number stepKey, String serialFlag,
			String lotFlag, String expirationFlag, String spoolFlag, String optionalDataCollectionFlag1,
			String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4,
			String referenceDesignator, String optionalFlag, String uidEntryName, String uidItemFlag, String partDataCollectionId,
			Number operationKey, String tempReferenceDesignator, String newAlterationId, String userName) {
		if (!StringUtils.equals(tempReferenceDesignator, "N/A")) {
			// Every other operation item matched by the temp reference designator gets the same DC
			// flags, optional flag and alteration id.
			List otherOrderPartInfoList = serialDao.selectOrderPartInformation(orderId, operationKey, stepKey, partDataCollectionId,
					tempReferenceDesignator, serialFlag, lotFlag, spoolFlag, expirationFlag, optionalDataCollectionFlag1,
					optionalDataCollectionFlag2, optionalDataCollectionFlag3, optionalDataCollectionFlag4);
			ListIterator otherOrderPartIt = otherOrderPartInfoList.listIterator();
			while (otherOrderPartIt.hasNext()) {
				Map row = (Map) otherOrderPartIt.next();
				Number otherItemOperKey = (Number) row.get("OPER_KEY");
				Number otherItemStepKey = (Number) row.get("STEP_KEY");
				String otherItemPartdataColId = (String) row.get("PART_DAT_COL_ID");
				String otherItemOrientationFlag = (String) row.get("ORIENTATION_FLAG");

				// The cleared UID values stay cleared for every following row, because the
				// variables themselves are reassigned.
				if (StringUtils.equals(serialFlag, "N")) {
					uidItemFlag = "N";
					uidEntryName = null;
				} else if (StringUtils.equals(otherItemOrientationFlag, "D")) {
					message.raiseError("MFI_36D72A30EA194F51836F7171FDC7E4DE");
				}

				int updateCount = operationDao.updateOperationItems(serialFlag, lotFlag, expirationFlag, spoolFlag,
						optionalDataCollectionFlag1, optionalDataCollectionFlag2, optionalDataCollectionFlag3,
						optionalDataCollectionFlag4, userName, newAlterationId, optionalFlag, orderId, tempReferenceDesignator,
						uidItemFlag, uidEntryName, otherItemOperKey, otherItemStepKey, otherItemPartdataColId);
				// The message is shown once for each row that was updated, so several rows give
				// several messages.
				if (updateCount > 0) {
					message.showMessage("MFI_08516A55D2E65B89E0440003BA560E35", referenceDesignator);
				}
			}
		}
	}

	/**
	 * Raise error if item is obsolete for mfg order.
	 *
	 * @param obsoleteRecordFlag the obsolete record flag
	 * @param orderType the order type
	 */
	public void raiseErrorIfItemIsObsoleteForMfgOrder(String obsoleteRecordFlag, String orderType) {
		// Case-insensitive, and both spellings of manufacturing are accepted.
		if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")
				&& (StringUtils.equalsIgnoreCase(orderType, "MFG")
						|| StringUtils.equalsIgnoreCase(orderType, "Manufacturing"))) {
			message.raiseError("MFI_75");
		}
	}

	/**
	 * Raise error if decimal digit is given for integer uom.
	 *
	 * @param plannedItemQuantity the planned item quantity
	 * @param integerFlag the integer flag
	 */
	public void raiseErrorIfDecimalDigitIsGivenForIntegerUom(Number plannedItemQuantity, boolean integerFlag) {
		if ((plannedItemQuantity.doubleValue() > (Math.floor(plannedItemQuantity.doubleValue()))) && integerFlag) {
			message.raiseError("MFI_50681");
		}
	}

	/**
	 * Raise error if serial flag true for non integer UOM.
	 *
	 * @param serialFlag the serial flag
	 * @param integerFlag the integer flag
	 */
	public void raiseErrorIfSerialFlagTrueForNonIntegerUom(String serialFlag, boolean integerFlag) {
		if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && !integerFlag) {
			message.raiseError("MFI_51901");
		}
	}

	/**
	 * Raise error when operation auto complete flag is true.
	 *
	 * @param orderId the order id
	 * @param operationNumber the operation number
	 * @param newStepKey the new step key
	 * @param operationKey the operation key
	 */
	public void raiseErrorWhenOperationAutoCompleteFlagIsTrue(String orderId, String operationNumber, Number newStepKey,
			Number operationKey) {
		boolean operationAutoCompleteCheck = operationComplete.checkAutoComplete(orderId, operationKey, newStepKey, null);
		if (operationAutoCompleteCheck) {
			message.raiseError("MFI_55253",
					operationNumber);
		}

	}

	/**
	 * Edit mode for the discrepancy disposition instruction block is no check.
	 *
	 * @param blockId the block id
	 */
	@Override
	public String setEditModeNoCheckForDiscrepancyDispositionInstructionBlock(String blockId) {
		String editMode = StringUtils.upperCase("EditModes.EDIT_PL");
		// Only this block id, in any case, gets NO_CHECK.
		if (StringUtils.equalsIgnoreCase(blockId, "DiscItemDispInstrQAText")) {
			editMode = "NO_CHECK";
		}
		return editMode;
	}

	/**
	 * Insert serial operation item and update part statuses
	 *
	 * @param orderId the order id
	 * @param partNumber the part number
	 * @param partChange the part change
	 * @param partAction the part action
	 * @param partDataCollectionId the part data collection id
	 * @param newStepKey the new step key
	 * @param operationKey the operation key
	 * @param itemId the item id
	 * @param tempReferenceDesignator the temp reference designator
	 * @param userName the user name
	 */
	@Override
	public void insertSerialOperationItemsAndUpdatePartStatus(String orderId, String partNumber, String partChange,
			String partAction, String partDataCollectionId, Number newStepKey, Number operationKey, String itemId,
			String tempReferenceDesignator, String userName) {

		serialDao.bulkInsertSerialOperationItem(orderId, operationKey, newStepKey, tempReferenceDesignator, userName, partNumber,
				partChange, SoluminaEnums.PartDataCollectionStatus.PENDING.value(), itemId, NumberUtils.INTEGER_ONE, partDataCollectionId);
		// REMOVE actions get serial operation items but no part status update.
		if (!SoluminaUtils.stringEquals(partAction, SoluminaEnums.PartActions.REMOVE.value())) {
			bulkUpdatePartStatus(orderId, operationKey, newStepKey, itemId, partAction, tempReferenceDesignator,
					partDataCollectionId);
		}

	}

	/**
	 * Updates Part Status.
	 *
	 * @param orderId
	 * @param operationKey
	 * @param newStepKey
	 * @param itemId
	 * @param partAction
	 * @param tempReferenceDesignator
	 */
	@Override
	public void bulkUpdatePartStatus(String orderId, Number operationKey, Number newStepKey, String itemId, String partAction,
			String tempReferenceDesignator, String partDataCollectionId) {

		boolean optionalPart = false;
		// The user comes from the security context, not from a parameter.
		String userName = ContextUtil.getUsername();
		String parentItemId = orderDao.selectOrderItemId(orderId); //obtain the parent item id for the order
		// The designator-specific update is used only for a real designator that already has
		// matching operation items.
		if (StringUtils.isNotEmpty(tempReferenceDesignator) && !SoluminaUtils.stringEquals(tempReferenceDesignator, "N/A")) {
			//check if there are operation items with this reference designator in the operation
			optionalPart = serialDao.selectOperationItemsExistForBulkSerial(orderId, operationKey, newStepKey, parentItemId,
					tempReferenceDesignator);
		}
		if (optionalPart) {
			serialDao.bulkUpdateSerialOperationItemsForRefDes(orderId, operationKey, newStepKey, partDataCollectionId, userName,
					tempReferenceDesignator, parentItemId);
		} else {
			serialDao.bulkUpdateSerialOperationItems(orderId, operationKey, newStepKey, partDataCollectionId, userName);
		}

	}

	/**
	 * If orientaton flag given is not consistent with Orientation flag in operation items belonging to same Data Collection Id 
	 * then raise error to change orientation Flag.
	 *
	 * @param orderId the order id
	 * @param stepKey the step key
	 * @param referenceId the reference id
	 * @param partDataCollectionId the part data collection id
	 * @param operationKey the operation key
	 * @param tempReferenceDesignator the temp reference designator
	 * @param tempOrientationFlag the temp orientation flag
	 */
	public void raiseErrorIfOrientationFlagIsNotConsistentWithinGrid(String orderId, Number stepKey, String referenceId,
			String partDataCollectionId, Number operationKey, String tempReferenceDesignator,
			String tempOrientationFlag) {
		boolean isOrientationDifferent = operationDao.selectIsOrientationDifferent(orderId, operationKey, stepKey, referenceId,
				tempOrientationFlag, partDataCollectionId, tempReferenceDesignator,
				"Part Data Collection");
		if (isOrientationDifferent) {
			message.raiseError("MFI_6D0080D1FD5467B9E0440003BA041A64");
		}
	}

	/**
	 * Runs all validations needed before a part is authored on a step.
	 */
	@Override
	public void validateAndRaiseErrorBeforPartAuthoring(String orderId, String operationNumber, Number stepKey, String partNumber,
			Number plannedItemQuantity, String partAction, String serialFlag, String referenceId, String replacementPartNo,
			boolean integerFlag, Number newStepKey, String partDataCollectionId, Number operationKey, String itemId,
			String obsoleteRecordFlag, String replacementLocalItemId, String tempReferenceDesignator, String textType,
			String tempOrientationFlag, String orderType, String parentItemId, String parentPartNumber,
			String manufacturingBomChange) {

		// Checks run in this order, and the first one that raises stops the rest.
		checkIfPartActionIsDifferentInSameGrid(orderId, stepKey, partAction, referenceId, operationKey);
		if (StringUtils.isNotEmpty(textType)) {
			htReferenceText.checkDataCollectionBuyoffCollected(orderId, operationKey, newStepKey, textType, "PART",
					referenceId);
		}
		raiseErrorIfItemIsObsoleteForMfgOrder(obsoleteRecordFlag, orderType);
		raiseErrorWhenOperationAutoCompleteFlagIsTrue(orderId, operationNumber, newStepKey, operationKey);
		raiseErrorIfSerialFlagTrueForNonIntegerUom(serialFlag, integerFlag);
		raiseErrorIfDecimalDigitIsGivenForIntegerUom(plannedItemQuantity, integerFlag);
		validator.checkStringLength(plannedItemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
				"MFI_4F7288FE06DA469D992839CF363EF793");
		checkIfAuthoringCompIsMakePartOrBomCyclicRelationFound(partNumber, replacementPartNo, itemId, replacementLocalItemId,
				parentItemId, parentPartNumber, manufacturingBomChange);
		raiseErrorIfOrientationFlagIsNotConsistentWithinGrid(orderId, stepKey, referenceId, partDataCollectionId, operationKey,
				tempReferenceDesignator, tempOrientationFlag);

	}

	/**
	 * Deletes a serial from the order. A semicolon separated list of serial ids is deleted in bulk.
	 * 
	 * @param orderId
	 * @param serialId
	 * @param calledFrom
	 */
	@Override
	public void deleteSerial(String orderId, String serialId, String calledFrom) {
		// Only a non-empty id containing ";" takes the bulk path. "a;b" goes bulk. "a", an empty
		// id or null take the single-serial path.
		if (areMultipleSerialsDeleted(serialId)) {
			deleteSerialInBulk(orderId, serialId);
		} else {
			OrderDesc orderDesc = (OrderDesc) dao.get(OrderDesc.class, orderId);
			OrderInformation orderInfo = new OrderInformation(orderDesc);
			validator.checkUserPrivilege("SERIAL_LOT_CHG");
			String lotId = serialDao.selectLotId(orderId, serialId);
			SerialInformation serialInfo = new SerialInformation(serialId, lotId);
			orderInfo.serialInfo = serialInfo;
			AsWorkedItemInformation asWorkedItemInfo = new AsWorkedItemInformation();
			orderInfo.asWorkedItemInfo = asWorkedItemInfo;
			raiseErrorIfSerialIsNotPendingOrInQueue(orderInfo);
			raiseErrorIfHoldExistsOnUnit(orderInfo, calledFrom);
			groupJob.isSerialIncludedInGroupJob(orderInfo.orderId, serialInfo.serialId);
			Map asWorkedItemInformation = serialDao.selectAsWorkedItemInformation(orderInfo.itemId, orderInfo.serialInfo.serialId,
					orderInfo.serialInfo.lotId);
			asWorkedItemInfo.lotQuantity = (Number) asWorkedItemInformation.get("LOT_QTY");
			asWorkedItemInfo.asWorkedItemStatus = (String) asWorkedItemInformation.get("AS_WORKED_ITEM_STATUS");
			asWorkedItemInfo.multipleOrderOpenFlag = (String) asWorkedItemInformation.get("MULTI_ORDER_OPEN_FLAG");
			deleteSerialValidations(orderInfo.orderId, serialInfo.serialId, serialInfo.lotId, orderInfo.itemId, orderInfo.orderType,
					orderInfo.unscrapFlag, orderInfo.serialFlag, orderInfo.lotFlag, asWorkedItemInfo.multipleOrderOpenFlag);
			serialInfo.serialNumber = serialOperationDao.selectSerialNumber(orderId, serialId, lotId);
			orderInfo.orderControl = orderDetails.orderControl(orderId);
			orderInfo.instructionType = orderDao.selectInstructionTypeFromOrderType(orderInfo.documentType, orderInfo.orderType);

			// Current units are replaced before any of the serial's rows are deleted.
			currentUnit.replaceCurrentUnits(orderInfo.orderId, null, serialInfo.serialNumber, null);
			//delete the serial's operation data
			deleteSerialNoCheck(orderInfo.orderId, serialInfo.serialId, serialInfo.lotId);
			// delete serial alias if it exists.
			itemAlias.deleteSerialAlias(serialInfo.serialId, orderInfo.aliasPartNo, orderInfo.partNumber, orderInfo.aliasPartChg,
					orderInfo.partChange, orderInfo.instructionType);
			serialDao.deleteSerialDescription(orderInfo.orderId, serialInfo.serialId);
			deleteOrUpdateLotInformation(orderInfo);
			lien.removeWorkOrderLienFromOrder(orderInfo.itemId, serialId, lotId, orderInfo.orderId, orderInfo.orderControl,
					"DeleteOrderSerial", orderInfo.partNumber);
			updateAsWorkedItemInfoAndLotQuantity(orderInfo);
			buyoffExecution.updateReadyToCollectFlag(orderId, null, null);
			event.refresh_alias("DcExecutionEmbed");
		}
	}
	
	/**
	 * "a;b" gives true. "a", "" and null give false.
	 */
	private boolean areMultipleSerialsDeleted(String serialId) {
		return StringUtils.isNotEmpty(serialId) && serialId.contains(";");
	}

	/**
	 * Deletes all serials of a semicolon separated list.
	 */
	public void deleteSerialInBulk(String orderId, String serialIdList) {
		validator.checkUserPrivilege("SERIAL_LOT_CHG");
		String serialIdListInSQLForm = getSerialIdInSQLFormat(serialIdList);
		// The status, hold and group-job checks run on the whole list before anything is deleted.
		// A failure here leaves every listed serial untouched.
		raiseErrorIfAnySerialIsNotPendingOrInQueue(orderId, serialIdListInSQLForm);
		raiseErrorIfHoldExistsOnAnyUnit(orderId, serialIdListInSQLForm);
		groupJob.raiseErrorIfAnySerialIncludedInGroupJob(orderId, serialIdListInSQLForm);
		OrderDesc orderDesc = (OrderDesc) dao.get(OrderDesc.class, orderId);
		OrderInformation orderInfo = new OrderInformation(orderDesc);
		orderInfo.orderControl = orderDetails.orderControl(orderId);
		orderInfo.instructionType = orderDao.selectInstructionTypeFromOrderType(orderInfo.documentType, orderInfo.orderType);
		List<Map<String, String>> serialLotInformation = serialDao.selectSerialAndLotInformation(orderId, serialIdListInSQLForm);
		int listSize = serialLotInformation.size();
		for (Map<String, String> serialLot : serialLotInformation) {
			String lotId = serialLot.get("LOT_ID");
			String serialId = serialLot.get("SERIAL_ID");
			orderInfo.serialInfo = new SerialInformation(serialId, lotId);
			orderInfo.asWorkedItemInfo = new AsWorkedItemInformation();
			Map asWorkedItemInformation = serialDao.selectAsWorkedItemInformation(orderInfo.itemId, orderInfo.serialInfo.serialId,
					orderInfo.serialInfo.lotId);
			orderInfo.asWorkedItemInfo.lotQuantity = (Number) asWorkedItemInformation.get("LOT_QTY");
			orderInfo.asWorkedItemInfo.asWorkedItemStatus = (String) asWorkedItemInformation.get("AS_WORKED_ITEM_STATUS");
			orderInfo.asWorkedItemInfo.multipleOrderOpenFlag = (String) asWorkedItemInformation.get("MULTI_ORDER_OPEN_FLAG");
			// These checks run per row inside the loop. An error for a later row is raised after
			// earlier rows have already had their descriptions, aliases, lots and liens handled.
			deleteSerialValidations(orderInfo.orderId, orderInfo.serialInfo.serialId, orderInfo.serialInfo.lotId, orderInfo.itemId,
					orderInfo.orderType, orderInfo.unscrapFlag, orderInfo.serialFlag, orderInfo.lotFlag,
					orderInfo.asWorkedItemInfo.multipleOrderOpenFlag);
			orderInfo.serialInfo.serialNumber = serialLot.get("SERIAL_NO");
			currentUnit.replaceCurrentUnits(orderInfo.orderId, null, orderInfo.serialInfo.serialNumber, null);
			// operation data of all listed serials is deleted once, on the first row
			if (firstRow(serialLotInformation, listSize)) {
				// This runs once for the whole quoted id list, before the first row's description,
				// alias, lot and lien work. It passes the first row's lot id for every serial in
				// the list.
				deleteAllSerialOperationDCAndBuyoff(orderId, serialIdListInSQLForm, lotId);
			}
			listSize--;
			serialDao.deleteSerialDescription(orderInfo.orderId, orderInfo.serialInfo.serialId);
			itemAlias.deleteSerialAlias(serialLot.get("SERIAL_ID"), orderInfo.aliasPartNo, orderInfo.partNumber,
					orderInfo.aliasPartChg, orderInfo.partChange, orderInfo.instructionType);
			deleteOrUpdateLotInformation(orderInfo);
			lien.removeWorkOrderLienFromOrder(orderInfo.itemId, serialLot.get("SERIAL_ID"), serialLot.get("LOT_ID"), orderInfo.orderId,
					orderInfo.orderControl, "DeleteOrderSerial", orderInfo.partNumber);
			updateAsWorkedItemInfoAndLotQuantity(orderInfo);
		}
		buyoffExecution.updateReadyToCollectFlag(orderId, null, null);
		event.refresh_alias("DcExecutionEmbed");
	}

	/**
	 * listSize starts at the list size and is decremented after each row, so this is true only on
	 * the first pass. An empty list never enters the loop, so no operation data is deleted.
	 */
	private boolean firstRow(List<Map<String, String>> serialLotInformation, int listSize) {
		return listSize == serialLotInformation.size();
	}

	// turns "a;b" into the quoted SQL list 'a', 'b'
	private String getSerialIdInSQLFormat(String serialId) {
		// Single quotes are doubled before splitting, so "o'x;y" becomes 'o''x', 'y'. The
		// delimiter is only ";", so spaces around ids are kept inside the quotes.
		return "'" + StringUtils.replace(StringUtils.replace(serialId, "'", "''"), ";", "', '") + "'";
	}

	private void raiseErrorIfHoldExistsOnAnyUnit(String orderId, String serialIdList) {
		boolean serialHoldExists = serialDao.isAnyHoldExistOnAnySerial(orderId, serialIdList);
		if (serialHoldExists) {
			message.raiseError("MFI_56230");
		}
	}

	private void raiseErrorIfAnySerialIsNotPendingOrInQueue(String orderId, String serialIdList) {
		boolean activeSerialExists = serialDao.isAnyWorkStartedInAnySerial(orderId, serialIdList);
		if (activeSerialExists) {
			message.raiseError("MFI_50147");
		}
	}

	protected void deleteSerialValidations(String orderId, String serialId, String lotId, String itemId, String orderType,
			String unscrapFlag, String serialFlag, String lotFlag, String multipleOrderOpenFlag) {
		// A unit that was unscrapped on this order and is open on more than one order cannot be
		// deleted.
		if (SoluminaUtils.stringEquals(unscrapFlag, "Y") && SoluminaUtils.stringEquals(multipleOrderOpenFlag, "Y")) {
			message.raiseError("MFI_50145");
		}

		boolean discrepancyItemSerialExists = false;
		int orderAndSerialDescriptionCount = 0;
		// For order types other than Manufacturing/MFG, only discrepancy items on this order block
		// deletion.
		if (!SoluminaUtils.stringEquals(orderType, "Manufacturing")
				&& !SoluminaUtils.stringEquals(orderType, "MFG")) {
			discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(orderId, serialId, lotId);
			if (discrepancyItemSerialExists) {
				message.raiseError("MFI_50157");
			}
		} else {
			orderAndSerialDescriptionCount = serialDao.selectOrderAndSerialDescriptionCount(orderId, itemId, serialId, lotId);
			// More than one order/serial description row for this order, item, serial and lot
			// blocks deletion.
			if (orderAndSerialDescriptionCount > 1) {
				message.raiseError("MFI_50155");
			}
			// Parts that are neither serial- nor lot-tracked are checked against this order only.
			// Tracked parts use the two-argument lookup by serial and lot alone.
			if (!SoluminaUtils.stringEquals(serialFlag, "Y") && !SoluminaUtils.stringEquals(lotFlag, "Y")) {
				discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(orderId, serialId, lotId);
			} else {
				discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(serialId, lotId);
			}
			if (discrepancyItemSerialExists) {
				message.raiseError("MFI_50156");
			}
		}

		// Validation for Existence of a Disposition Instruction Assembly
		discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExistsForDispositionOrderId(orderId, serialId, lotId);

		// Raising error message if discrepancy item serial exists for disposition order.
		if (discrepancyItemSerialExists) {
			message.raiseError("MFI_50157");
		}

	}

	protected void updateAsWorkedItemInfoAndLotQuantity(OrderInformation orderInfo) {
		SerialInformation serialInfo = orderInfo.serialInfo;
		AsWorkedItemInformation asWorkedItemInfo = orderInfo.asWorkedItemInfo;
		// This must run first. It replaces orderInfo.userFields and may overwrite the as-worked
		// status and multi-order flag that are read below.
		retrieveAsWorkedItemStatusOrdeleteAsWorkedItemInformation(orderInfo);

		HashMap<Object, Object> userFields = orderInfo.userFields;
		// UPDATE is always put by the call above, so unboxing here never sees null. It is false
		// only when no order/serial description row exists for the unit at all.
		if ((Boolean) userFields.get("UPDATE")) {

			asWorkedItem.updateAsWorkedItem(orderInfo.partNumber, orderInfo.partChange, serialInfo.lotId, serialInfo.serialId,
					asWorkedItemInfo.asWorkedItemStatus, null, null, (String) userFields.get("TEMP_ORDER_TYPE"),
					(String) userFields.get("SCRAP_FLAG"), asWorkedItemInfo.multipleOrderOpenFlag, null,
					(Number) userFields.get("LOT_COMPLETE_QTY"), (Number) userFields.get("LOT_SCRAP_QTY"),
					(Number) userFields.get("LOT_STOP_QTY"), (String) userFields.get("TEMP_ORDER_ID"), null, null, null, null,
					null);
		}
	}

	protected void retrieveAsWorkedItemStatusOrdeleteAsWorkedItemInformation(OrderInformation orderInfo) {
		SerialInformation serialInfo = orderInfo.serialInfo;
		AsWorkedItemInformation asWorkedItemInfo = orderInfo.asWorkedItemInfo;
		HashMap<Object, Object> userFields = new HashMap<Object, Object>();

		boolean update = true;
		String tempOrderId = null;
		String tempOrderType = null;
		String scrapFlag = null;
		// Defaults used when no earlier order is found: complete and stop quantities are 0, and
		// scrap quantity stays null.
		Number lotCompleteQuantity = NumberUtils.INTEGER_ZERO;
		Number lotStopQuantity = NumberUtils.INTEGER_ZERO;
		Number lotScrapQuantity = null;

		// does this serial have any rows in the order and serial description table that do not correspond to this order?
		List orderAndSerialDescriptionList = serialDao.selectOrderAndSerialDescription(serialInfo.serialId, serialInfo.lotId,
				orderInfo.itemId);
		if (!orderAndSerialDescriptionList.isEmpty()) {// there is an open order
			Iterator orderAndSerialDescriptionIterator = orderAndSerialDescriptionList.listIterator();
			// Only the first row returned is used. Its order id, order type and status drive the
			// as-worked item update.
			Map orderAndSerialDescription = (Map) orderAndSerialDescriptionIterator.next();
			tempOrderId = (String) orderAndSerialDescription.get("ORDER_ID");
			tempOrderType = (String) orderAndSerialDescription.get("ORDER_TYPE");
			// A Salvage or empty order type forces status STOP instead of copying the row's serial
			// status.
			if (StringUtils.isNotEmpty(tempOrderType) && !StringUtils.equalsIgnoreCase(tempOrderType, "Salvage")) {
				asWorkedItemInfo.asWorkedItemStatus = (String) orderAndSerialDescription.get("SERIAL_STATUS");
			} else { //order type is Salvage or empty
				asWorkedItemInfo.asWorkedItemStatus = "STOP";
			}

			asWorkedItemInfo.multipleOrderOpenFlag = isMultipleOrderOpenForUnit(serialInfo.serialId, serialInfo.lotId,
					orderInfo.itemId);

		} else { // there is no open order

			// The scrap flag is set only for units unscrapped on this order. Otherwise it stays
			// null in userFields.
			if (SoluminaUtils.stringEquals(orderInfo.unscrapFlag, "Y")) {
				// user should only be able to deleteSerial scrapped units that were unscrapped on this order
				scrapFlag = "Y";

			}
			orderAndSerialDescriptionList = serialDao.selectOrderAndSerialDescription(orderInfo.orderId, serialInfo.serialId,
					serialInfo.lotId, orderInfo.itemId);

			ArrayList orderTypetypeCollection = new ArrayList();
			orderTypetypeCollection.add("Manufacturing");
			orderTypetypeCollection.add("MFG");
			orderTypetypeCollection.add("Rework");
			orderTypetypeCollection.add(StringUtils.upperCase("Rework"));
			orderTypetypeCollection.add("Supplemental");
			orderTypetypeCollection.add(StringUtils.upperCase("Supplemental"));

			if (!orderAndSerialDescriptionList.isEmpty()) { // find the status of the last order that this serial participated in

				// Again only the first row is read, as the last order this serial took part in.
				Iterator orderAndSerialDescriptionIterator = orderAndSerialDescriptionList.listIterator();
				Map<String, String> orderAndSerialDescription = (Map) orderAndSerialDescriptionIterator.next();
				tempOrderId = orderAndSerialDescription.get("ORDER_ID");
				tempOrderType = orderAndSerialDescription.get("ORDER_TYPE");

				String serialStatus = orderAndSerialDescription.get("SERIAL_STATUS");
				// SCRAP status or a Salvage order yields STOP with both lot quantities left at 0.
				if (SoluminaUtils.stringEquals(serialStatus, "SCRAP")
						|| StringUtils.equalsIgnoreCase(tempOrderType, "Salvage")) {
					// we get here if this serial is scrapped or was on a salvage order that is about to be dropped
					asWorkedItemInfo.asWorkedItemStatus = "STOP";

				} else { // i.e. not scrapped and not salvage (completed, stopped or moved)

					asWorkedItemInfo.asWorkedItemStatus = serialStatus;
					// The whole lot quantity is booked as stop quantity for STOP. Any other status
					// books it as complete quantity.
					if (SoluminaUtils.stringEquals(serialStatus, "STOP")) {
						lotStopQuantity = asWorkedItemInfo.lotQuantity;
					} else {
						lotCompleteQuantity = asWorkedItemInfo.lotQuantity;
					}

				}

			} else { // no order_serial_desc rows for this serial on any orders

				updateOrDeleteAsWorkedItemInformation(orderInfo.orderId, serialInfo.serialId, serialInfo.lotId,
						orderInfo.itemId); //the returned orderId is null when the as-worked item was kept and updated.
				// The as-worked item was just deleted or reset, so updateAsWorkedItem must be
				// skipped for this unit.
				update = false;

			}

		}
		userFields.put("TEMP_ORDER_ID", tempOrderId);
		userFields.put("TEMP_ORDER_TYPE", tempOrderType);
		userFields.put("SCRAP_FLAG", scrapFlag);
		userFields.put("LOT_COMPLETE_QTY", lotCompleteQuantity);
		userFields.put("LOT_STOP_QTY", lotStopQuantity);
		userFields.put("LOT_SCRAP_QTY", lotScrapQuantity);
		userFields.put("UPDATE", update);
		orderInfo.asWorkedItemInfo = asWorkedItemInfo;
		orderInfo.userFields = userFields;
		
	}

	protected void deleteOrUpdateLotInformation(OrderInformation orderInfo) {
		SerialInformation serialInfo = orderInfo.serialInfo;
		// Only an order control that starts with "SERIAL" counts as serialized. Null, empty or any
		// other control goes to the lot branch, which always deletes the lot description.
		if (StringUtils.isNotEmpty(orderInfo.orderControl) && orderInfo.orderControl.startsWith("SERIAL")) { // is this part serialized?

			// && binds tighter than ||, so this reads as (count present and non-zero) or
			// SERIAL-LOT control. With "SERIAL" control and 0 surviving serials the lot
			// description is deleted. With "SERIAL-LOT" control and 0 survivors the lot is kept
			// and its quantity is set to 0. A null count with SERIAL-LOT control is passed on to
			// the update as null.
			Number serialDescriptionCount = serialDao.selectSerialDescriptionCount(orderInfo.orderId, serialInfo.lotId); //yes, get the number of survivors
			if (serialDescriptionCount != null && serialDescriptionCount.doubleValue() != 0
					|| orderInfo.orderControl.startsWith("SERIAL-LOT")) { // are there any and/or does this order control the lot too?

				serialDao.updateLotQuantity(serialDescriptionCount, orderInfo.orderId, serialInfo.lotId);

			} else { // lot with no sub element? drop it!

				lotDao.deleteLotDescriptionInformation(orderInfo.orderId, serialInfo.lotId);

			}

		} else {// no, this part has to be an lot
			lotDao.deleteLotDescriptionInformation(orderInfo.orderId, serialInfo.lotId);
		}
		
	}

	protected String isMultipleOrderOpenForUnit(String serialId, String lotId, String itemId) {
		int orderAndSerialDescriptionCount = serialDao.selectOrderAndSerialDescriptionCount(serialId, lotId, itemId);
		// "Y" needs at least two order/serial description rows for the unit. A count of 0 or 1
		// gives "N".
		return orderAndSerialDescriptionCount > 1 ? "Y" : "N";
	}

	protected void raiseErrorIfHoldExistsOnUnit(OrderInformation orderInfo, String calledFrom) {
		SerialInformation serialInfo = orderInfo.serialInfo;
		// Callers passing "DISCREPANCY" skip the hold check. The bulk path has no such exception.
		if (!SoluminaUtils.stringEquals(calledFrom, "DISCREPANCY")) {
			boolean serialDescriptionExists = serialDao.selectSerialDescriptionWithSerialHoldStatusExists(serialInfo.serialId, orderInfo.orderId);
			if (serialDescriptionExists) {
				message.raiseError("MFI_56230");
			}
		}
	}

	protected void raiseErrorIfSerialIsNotPendingOrInQueue(OrderInformation orderInfo) {
		boolean serialDescriptionExists = serialDao.selectSerialDescriptionWithSerialStatusExists(orderInfo.serialInfo.serialId,
				orderInfo.orderId);
		if (serialDescriptionExists) {
			message.raiseError("MFI_50147");
		}
	}

	protected String updateOrDeleteAsWorkedItemInformation(String orderId, String serialId, String lotId, String itemId) {
		boolean discrepancyItemSerialExists = serialDao.selectDiscrepancyItemSerialExists(serialId, lotId);
		boolean asWorkedBomExists = lotDao.selectAsWorkedBomExists(itemId, lotId, serialId);
		String partNo = asWorkedBomDao.selectPartNumber(itemId);
		// The as-worked item is removed only when the unit has neither a discrepancy item nor an
		// as-worked BOM. Liens and the staging location go first.
		if (!discrepancyItemSerialExists && !asWorkedBomExists) {
			lienDao.deleteOrderLiens(partNo, lotId, serialId);
			lienDao.deleteDiscrepancyLiens(partNo, lotId, serialId);
			Map serialAndLotNumberMap = serialDao.selectAsWorkedItemNumberInfo(itemId, serialId, lotId);
			String serialNumber = (String) serialAndLotNumberMap.get("SERIAL_NO");
			String lotNumber = (String) serialAndLotNumberMap.get("LOT_NO");
			serialDao.deleteStagingLocation(partNo, serialNumber, lotNumber);
			// A DataIntegrityViolationException is swallowed. The as-worked row then stays, while
			// its liens and staging location are already gone.
			try {
				serialDao.deleteAsWorkedItemInformation(serialId, lotId, partNo);
			} catch (DataIntegrityViolationException e) {}
		} else {
			// If the unit is still referenced, the row is kept and its status, order type and
			// order id are cleared instead. The method then returns null.
			String orderType = null;
			orderId = null;
			String status = null;
			sfwidUndoDao.updateAsWorkedItem(partNo, lotId, serialId, status, orderType, orderId);
		}
		return orderId;
	}

	/**
	 * Deletes the serial's operation data without any validation.
	 * @param orderId
	 * @param serialId
	 * @param lotId
	 */
	@Override
	public void deleteSerialNoCheck(String orderId, String serialId, String lotId) {
		// Keep the same table order as deleteAllSerialOperationDCAndBuyoff, so single and bulk
		// deletion remove rows in the same sequence.
		serialDao.deleteSerialOperationItem(orderId, serialId, lotId);
		serialDao.deleteSerialOperationToolDataCollection(orderId, serialId, lotId);
		serialDao.deleteSerialOperationTool(orderId, serialId, lotId);
		serialDao.deleteSerialOperationDataCollection(orderId, serialId, lotId);
		serialDao.deleteSerialOperationBuyoff(orderId, serialId, lotId);
		serialDao.deleteSerialOperation(orderId, serialId, lotId);
		serialDao.deleteSerialHold(orderId, serialId, lotId);
		serialDao.deleteSerialNode(orderId, serialId, lotId);
	}
	
	private void deleteAllSerialOperationDCAndBuyoff(String orderId, String serialIdList, String lotId) {
		serialDao.deleteAllSerialOperationItem(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialOperationToolDataCollection(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialOperationTool(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialOperationDataCollection(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialOperationBuyoff(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialOperation(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialHold(orderId, serialIdList, lotId);
		serialDao.deleteAllSerialNode(orderId, serialIdList, lotId);
	}

	/**
	 * Sets the order dao.
	 *
	 * @param orderDao the new order dao
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * Sets the plan OFD.
	 *
	 * @param planOfd the new plan OFD
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	/**
	 * Sets the step dao.
	 *
	 * @param stepDao the new step dao
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	/**
	 * Sets the uid entry.
	 *
	 * @param uidEntry the new uid entry
	 */
	public void setUidEntry(IUidEntry uidEntry) {
		this.uidEntry = uidEntry;
	}

	/**
	 * Sets the serial dao.
	 *
	 * @param serialDao the new serial dao
	 */
	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	/**
	 * Sets the operation dao.
	 *
	 * @param operationDao the new operation dao
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * Sets the step items.
	 *
	 * @param stepItems the new step items
	 */
	public void setStepItems(IStepItems stepItems) {
		this.stepItems = stepItems;
	}

	/**
	 * Sets the message.
	 *
	 * @param message the new message
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Sets the ht reference text.
	 *
	 * @param htReferenceText the new ht reference text
	 */
	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	/**
	 * Sets the lot dao.
	 *
	 * @param lotDao the new lot dao
	 */
	public void setLotDao(ILotDao lotDao) {
		this.lotDao = lotDao;
	}

	/**
	 * Sets the as worked bom dao.
	 *
	 * @param asWorkedBomDao the new as worked bom dao
	 */
	public void setAsWorkedBomDao(IAsWorkedBomDao asWorkedBomDao) {
		this.asWorkedBomDao = asWorkedBomDao;
	}

	/**
	 * Sets the lien dao.
	 *
	 * @param lienDao the new lien dao
	 */
	public void setLienDao(ILienDao lienDao) {
		this.lienDao = lienDao;
	}

	/**
	 * Sets the dao.
	 *
	 * @param dao the new dao
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
}
