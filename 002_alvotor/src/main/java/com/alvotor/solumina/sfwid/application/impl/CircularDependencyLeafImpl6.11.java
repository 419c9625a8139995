package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {

	private IDiscrepancyDao discrepancyDao;
	private IMessage message;
	private IOrderDao orderDao;
	private IValidator validator;
	@Reference
	private IAsWorkedItemMain asWorkedItem;
	@Reference
	private IDiscrepancyItemSerial discrepancyItemSerial;

	/**
	 * Raises an error if the serial number is already used for the discrepancy item when the item is serial
	 * controlled.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param serialNumber
	 * @param itemSerialFlag
	 */
	protected void raiseErrorIfSerialNoAlreadyUsed(String discrepancyId, Number discrepancyLineNumber,
			String serialNumber, String itemSerialFlag) {
		List<Map<String, String>> discrepancyItemSerialInfoList = null;
		discrepancyItemSerialInfoList = (List) discrepancyDao.selectDiscrepancyItemSerialInfo(discrepancyId,
				discrepancyLineNumber);
		// Only applies when itemSerialFlag is "Y", case-insensitive; a null list means no existing
		// rows and raises nothing.
		if (discrepancyItemSerialInfoList != null && StringUtils.equalsIgnoreCase(itemSerialFlag, "Y")
				&& discrepancyItemSerialInfoList.stream()
						.anyMatch(itemDesc -> itemDesc.get("SERIAL_NO").equals(serialNumber))) {
			message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", "Serial No " + serialNumber);
		}
	}

	/**
	 * performs the validations which needs to be checked before inserting into discrepancy item serial table.
	 * 
	 * @param lotNumber
	 * @param serial
	 * @param affectedQuantity
	 * @param orderId
	 * @param dispositionOrderId
	 * @param serialFlag
	 * @param lotFlag
	 */
	protected void preInsertDiscrepancyItemSerialValidations(String lotNumber, String serial, Number affectedQuantity,
			String orderId, String dispositionOrderId, String serialFlag, String lotFlag) {

		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			validator.checkMandatoryField("Serial Number", serial, "MFI_55884");
		}

		if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
			validator.checkMandatoryField("Lot No", lotNumber, "MFI_56648");
		}

		// A null quantity and one of zero or less raise the same message.
		if (affectedQuantity == null || affectedQuantity.doubleValue() <= 0)
			message.raiseError("MFI_50080");

		// A disposition order, when given, must be the same as the order; an empty disposition
		// order skips this check.
		if (!StringUtils.isEmpty(dispositionOrderId) && !SoluminaUtils.stringEquals(dispositionOrderId, orderId)) {
			message.raiseError("MFI_F8E21DC694C9455088FB7059A615FA61");
		}
	}

	/**
	 * Validates that the affected quantity is an integer when the unit of measure is an integer unit.
	 * 
	 * @param affectedQuantity
	 * @param uom
	 * @param itemDescMap
	 */
	protected void vaidateAffectedQuantity(Number affectedQuantity, String uom, Map itemDescMap) {
		// A null quantity skips the check entirely and the item map is never read.
		if (affectedQuantity == null) {
			return;
		} else {
			// partChange is read but never used below.
			String partChange = (String) itemDescMap.get("PART_CHG");
			// An empty uom falls back to the item's stock unit before the integer flag is looked
			// up.
			if (StringUtils.isEmpty(uom))
				uom = (String) itemDescMap.get("STOCK_UOM");

			String integerFlag = discrepancyDao.selectIntegerFlag(uom);
			if (SoluminaUtils.stringEquals(integerFlag, "Y")) {
				// Compares the truncated value with the full value, so 2.5 fails and 3.0 passes.
				// Values beyond int range also fail, because intValue saturates.
				if (affectedQuantity.intValue() != affectedQuantity.doubleValue()) {
					message.raiseError("MFI_60010");
				}
			}

		}
	}

	/*
	 * Inserts record Into discrepancy Item Serial
	 * 
	 * @param discrepancyId
	 * 
	 * @param discrepancyLineNumber
	 * 
	 * @param lotNumber
	 * 
	 * @param serial
	 * 
	 * @param affectedQuantity
	 * 
	 * @param operationNumber
	 * 
	 * @param calledFrom
	 * 
	 * @param userName
	 * 
	 * @param ucfDiscrepancyItemSerialVch1
	 * 
	 * @param ucfDiscrepancyItemSerialVch2
	 * 
	 * @param ucfDiscrepancyItemSerialVch3
	 * 
	 * @param ucfDiscrepancyItemSerialVch4
	 * 
	 * @param ucfDiscrepancyItemSerialVch5
	 * 
	 * @param ucfDiscrepancyItemSerialVch6
	 * 
	 * @param ucfDiscrepancyItemSerialVch7
	 * 
	 * @param ucfDiscrepancyItemSerialVch8
	 * 
	 * @param ucfDiscrepancyItemSerialVch9
	 * 
	 * @param ucfDiscrepancyItemSerialVch10
	 * 
	 * @param ucfDiscrepancyItemSerialVch11
	 * 
	 * @param ucfDiscrepancyItemSerialVch12
	 * 
	 * @param ucfDiscrepancyItemSerialVch13
	 * 
	 * @param ucfDiscrepancyItemSerialVch14
	 * 
	 * @param ucfDiscrepancyItemSerialVch15
	 * 
	 * @param ucfDiscrepancyItemSerialFlag1
	 * 
	 * @param ucfDiscrepancyItemSerialFlag2
	 * 
	 * @param ucfDiscrepancyItemSerialFlag3
	 * 
	 * @param ucfDiscrepancyItemSerialFlag4
	 * 
	 * @param ucfDiscrepancyItemSerialFlag5
	 * 
	 * @param ucfDiscrepancyItemSerialNumber1
	 * 
	 * @param ucfDiscrepancyItemSerialNumber2
	 * 
	 * @param ucfDiscrepancyItemSerialNumber3
	 * 
	 * @param ucfDiscrepancyItemSerialNumber4
	 * 
	 * @param ucfDiscrepancyItemSerialNumber5
	 * 
	 * @param ucfDiscrepancyItemSerialDate1
	 * 
	 * @param ucfDiscrepancyItemSerialDate2
	 * 
	 * @param ucfDiscrepancyItemSerialDate3
	 * 
	 * @param ucfDiscrepancyItemSerialDate4
	 * 
	 * @param ucfDiscrepancyItemSerialDate5
	 * 
	 * @param ucfDiscrepancyItemSerialVch2551
	 * 
	 * @param ucfDiscrepancyItemSerialVch2552
	 * 
	 * @param ucfDiscrepancyItemSerialVch2553
	 * 
	 * @param ucfDiscrepancyItemSerialVch40001
	 * 
	 * @param ucfDiscrepancyItemSerialVch40002
	 * 
	 * @param sample
	 * 
	 * @param itemId
	 * 
	 * @param orderId
	 * 
	 * @param orderNumber
	 * 
	 * @param dispositionOrderId
	 * 
	 * @param serialFlag
	 * 
	 * @param lotFlag
	 * 
	 * @param dispositionOrderType
	 * 
	 * @param tempLotNumber
	 * 
	 * @param serialCount
	 * 
	 * @param partNumber
	 * 
	 * @param inspectionOrderId
	 *
	 */
	protected void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			String serial, Number affectedQuantity, String operationNumber, String calledFrom, String userName,
			String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2,
			String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4,
			String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6,
			String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8,
			String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
			String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12,
			String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1,
			String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3,
			String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2,
			Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4,
			Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1,
			Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553,
			String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sample,
			String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag,
			String lotFlag, String dispositionOrderType, String tempLotNumber, int serialCount, String partNumber,
			String inspectionOrderId) {

		// Serial control wins over an inspection order: an inspection order id is only used when
		// serialFlag is not "Y", and the lot/non controlled path is the fallback when both are
		// absent.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			/* Serial Controlled Item */
			insertDiscrepancyItemSerialForSerialCtrl(discrepancyId, discrepancyLineNumber, lotNumber, serial,
					operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
					ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
					ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8,
					ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11,
					ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14,
					ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
					ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5,
					ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
					ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1,
					ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4,
					ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552,
					ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002,
					itemId, orderId, orderNumber, dispositionOrderId, serialFlag, lotFlag, dispositionOrderType,
					tempLotNumber, serialCount, partNumber);
		} else if (StringUtils.isNotEmpty(inspectionOrderId)) {
			insertDiscrepancyItemSerialForInspectionOrder(discrepancyId, discrepancyLineNumber, lotNumber,
					affectedQuantity, operationNumber, calledFrom, userName, ucfDiscrepancyItemSerialVch1,
					ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
					ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
					ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
					ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
					ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
					ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2,
					ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
					ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
					ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
					ucfDiscrepancyItemSerialVch40002, sample, itemId, orderId, orderNumber, dispositionOrderId,
					serialFlag, lotFlag, dispositionOrderType, tempLotNumber, inspectionOrderId);
		} else {
			/* Non Serial Controlled Item */
			insertDiscrepancyItemSerialForLotOrNonCtrl(discrepancyId, discrepancyLineNumber, lotNumber,
					affectedQuantity, operationNumber, userName, ucfDiscrepancyItemSerialVch1,
					ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
					ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
					ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
					ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
					ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
					ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2,
					ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
					ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
					ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
					ucfDiscrepancyItemSerialVch40002, itemId, orderId, orderNumber, dispositionOrderId, serialFlag,
					lotFlag, dispositionOrderType, tempLotNumber, serialCount, partNumber);
		}
	}

	/**
	 * Inserts a discrepancy item serial record for a lot controlled or non controlled item, using the as worked
	 * item of the lot when one exists.
	 */
	protected void insertDiscrepancyItemSerialForLotOrNonCtrl(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber, Number affectedQuantity, String operationNumber, String userName,
			String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2,
			String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4,
			String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6,
			String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8,
			String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
			String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12,
			String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1,
			String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3,
			String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2,
			Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4,
			Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1,
			Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553,
			String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String itemId,
			String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag,
			String dispositionOrderType, String tempLotNumber, int serialCount, String partNumber) {

		// Affected quantity is required here before doubleValue is called; zero and negatives are
		// then rejected with a different message.
		validator.checkIsNull(affectedQuantity, "MFI_56649");
		if (affectedQuantity.doubleValue() <= 0)
			message.raiseError("MFI_60009");

		// Must run before the lot lookup below: for a lot controlled item an "N/A" lot is rejected
		// here, otherwise an empty lot (or no order) becomes "N/A" so the as worked lookup always
		// receives a value.
		tempLotNumber = validateAndGetTempLotNo(lotNumber, orderId, lotFlag, tempLotNumber);

		// Rejects a serial count above zero when the item is tied to an order or a disposition
		// order; with neither, any serial count passes this branch.
		if (serialCount > 0 && (StringUtils.isNotEmpty(orderId) || StringUtils.isNotEmpty(dispositionOrderId))) {
			message.raiseError("MFI_50782");
		}

		// An item that is not lot controlled but belongs to an order takes the order's own lot,
		// overriding the "N/A" or caller value set above; raiseErrorIfLotIsNotFromOrder then
		// checks that lot against the order.
		if (StringUtils.isNotEmpty(orderId) && StringUtils.equalsIgnoreCase("N", lotFlag)) {
			tempLotNumber = orderDao.selectLotNumber(orderId);
		}

		raiseErrorIfLotIsNotFromOrder(orderId, orderNumber, tempLotNumber);

		// The serial argument is fixed at "N/A", so only the lot-level as worked record for this
		// part and lot is looked up.
		Map asWorkedItemInformation = asWorkedItem.getAsWorkedItem(partNumber, "N/A", tempLotNumber);
		String asWorkedItemPartNo = null;
		String asWorkedItemScrapFlag = null;
		Number asWorkedItemLotQuantity = null;
		Number asWorkedItemLotScrapQuantity = null;
		String asWorkedItemSerialNumber = null;
		String asWorkedItemLotId = null;
		String asWorkedItemSerialId = null;
		// A null map leaves every as worked value null, which sends the insert to the "N/A" branch
		// below.
		if (asWorkedItemInformation != null) {
			asWorkedItemPartNo = (String) asWorkedItemInformation.get("PART_NO");
			asWorkedItemScrapFlag = (String) asWorkedItemInformation.get("SCRAP_FLAG");
			asWorkedItemLotQuantity = (Number) asWorkedItemInformation.get("LOT_QTY");
			asWorkedItemLotScrapQuantity = (Number) asWorkedItemInformation.get("LOT_SCRAP_QTY");
			asWorkedItemSerialNumber = (String) asWorkedItemInformation.get("SERIAL_NO");
			asWorkedItemLotId = (String) asWorkedItemInformation.get("LOT_ID");
			asWorkedItemSerialId = (String) asWorkedItemInformation.get("SERIAL_ID");
		}

		/* Asworked Item */
		if (StringUtils.isNotEmpty(asWorkedItemPartNo)) {
			/* Within as worked item */
			if (SoluminaUtils.stringEquals(asWorkedItemScrapFlag, "Y")
					&& SoluminaUtils.stringEquals(serialFlag, "Y")) {
				message.raiseError("MFI_50785", tempLotNumber);
			}
			if (asWorkedItemLotQuantity != null && asWorkedItemLotScrapQuantity != null) {
				// Available quantity is lot quantity minus lot scrap quantity, for example 10 - 3
				// = 7, so an affected quantity of 8 fails. Skipped entirely when either quantity
				// is null.
				Number availableQuantity = new Double(
						asWorkedItemLotQuantity.doubleValue() - asWorkedItemLotScrapQuantity.doubleValue());

				// The quantity and scrap checks only fire when serialFlag is "Y"; this method is
				// reached from insertDiscrepancyItemSerial only when serialFlag is not "Y", so
				// there they never raise.
				if (affectedQuantity.doubleValue() > availableQuantity.doubleValue()
						&& SoluminaUtils.stringEquals(serialFlag, "Y")) {
					message.raiseError("MFI_57013", tempLotNumber, affectedQuantity.toString(),
							availableQuantity.toString());
				}
			}

			// With an as worked item, the row takes that item's serial number, lot id and serial
			// id and the flag argument "N"; the final three arguments stay null.
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId,
					tempLotNumber, asWorkedItemSerialNumber, asWorkedItemLotId, asWorkedItemSerialId, lotFlag,
					serialFlag, affectedQuantity, "N", dispositionOrderId,
					dispositionOrderType, operationNumber, userName,
					ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
					ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6,
					ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12,
					ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15,
					ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3,
					ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
					ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4,
					ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2,
					ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5,
					ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
		} else {

			// Without an as worked item, the serial is "N/A", lot and serial ids are null and the
			// flag argument is "Y".
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId,
					tempLotNumber, "N/A", null, null, lotFlag, serialFlag, affectedQuantity, "Y",
					dispositionOrderId,
					dispositionOrderType, operationNumber, userName,
					ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
					ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6,
					ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12,
					ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15,
					ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3,
					ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
					ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4,
					ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2,
					ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5,
					ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
		}

	}

	/**
	 * Returns the lot number to use: "N/A" for items that are not lot controlled unless an order and a lot number
	 * are given; raises an error for a lot controlled item whose lot is "N/A".
	 */
	protected String validateAndGetTempLotNo(String lotNumber, String orderId, String lotFlag, String tempLotNumber) {
		// For a lot controlled item the caller's tempLotNumber is kept unless it reads "N/A" in
		// any case, which is rejected; lotNumber itself is not used in this branch.
		if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
			if (SoluminaUtils.stringEquals(StringUtils.upperCase(tempLotNumber), "N/A")) {
				message.raiseError("MFI_56352");
			}
		} else if (StringUtils.isNotEmpty(orderId)) {
			// With an order and a non-empty lotNumber, tempLotNumber is returned unchanged, not
			// replaced by lotNumber.
			if (StringUtils.isEmpty(lotNumber))
				tempLotNumber = "N/A";
		} else {
			// No lot control and no order always yields "N/A", whatever lot was passed in.
			tempLotNumber = "N/A";
		}
		return tempLotNumber;
	}
}
