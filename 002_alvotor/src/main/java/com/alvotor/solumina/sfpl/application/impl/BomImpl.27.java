package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IBom;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class BomImpl implements IBom {

	private IMessage message = null;
	private IEvent event = null;
	/**
	 * Description: This will display the yield message when there is difference in
	 * BOM components
	 */
	protected void getYieldMessageForBomComponent(Map map, Map importedBom, Map transformedBom,
			boolean isDifferenceInAlternates, boolean isDifferenceInRefDes, boolean isDifferenceInConfig) {

		// CHANGES_APPLIED must be set before this runs. LABELP uses only transformedBom's PART_NO
		// and LABELM only importedBom's; any other value runs the field-by-field comparison.
		String changeStatus = (String) map.get("CHANGES_APPLIED");

		String yieldMessage = "";

		boolean showMessage = false;

		String partMessage = "";

		String importedRevisionNo = "";

		String transformedRevisionNo = "";

		String importedPartNo = "";

		if ("LABELP".equals(changeStatus)) {

			String partNo = (String) transformedBom.get("PART_NO");
			showMessage = true;
			// The branches below each start from a fresh message, so at most one of them fills
			// yieldMessage.
			yieldMessage = message.buildUnformattedMessage("", "MFI_6CCA5682E5F64CC58B478D04BF84CEAB", partNo,
					false);

		} else if ("LABELM".equals(changeStatus)) {

			String partNo = (String) importedBom.get("PART_NO");
			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_9B932CC2A0D64CD38E72930F9B469711", partNo,
					false);
		} else {

			importedPartNo = (String) importedBom.get("PART_NO");

			importedRevisionNo = (String) importedBom.get("PART_CHG");

			transformedRevisionNo = (String) transformedBom.get("PART_CHG");

			String partNo = (String) transformedBom.get("PART_NO");
			// The header is built every time but is shown only if showMessage later turns true;
			// with no difference, MSG is set to null.
			yieldMessage = message.buildUnformattedMessage("", "MFI_BC14F9CF94F14C5CAF9D446E05C598DF",
					importedPartNo, importedRevisionNo, false);

			if (!SoluminaUtils.stringEquals(importedPartNo, partNo)) {

				showMessage = true;
				// Each difference is appended after a CR LF, so the message grows one line per
				// differing field in the order of these checks.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_9788F58CC6E34532929AA1DB822EAA53", "Part No/Part Rev", partNo,
						transformedRevisionNo, false);
				// PART_MSG takes the text as it stands after the part checks, so it holds the
				// header plus the part and revision lines only, not the field lines added later.
				partMessage = yieldMessage;
			}

			String importedPartChg = (String) importedBom.get("PART_CHG");
			String transformedPartChg = (String) transformedBom.get("PART_CHG");

			// Only reported when the part number matches; if the part number changed, the block
			// above has already shown the new part and revision together.
			if (!SoluminaUtils.stringEquals(importedPartChg, transformedPartChg)
					&& SoluminaUtils.stringEquals(importedPartNo, partNo)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_2E4D7964B55C41F0A90BF2FB9C8C3B55", "Part Rev", transformedPartChg, false);
				partMessage = yieldMessage;
			}

			String importedLineNo = (String) importedBom.get("LINE_NO");

			String transformedLineNo = (String) transformedBom.get("LINE_NO");

			if (!SoluminaUtils.stringEquals(importedLineNo, transformedLineNo)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "BOM Line No", importedLineNo, transformedLineNo,
						false);
			}

			Number importedQty = (Number) importedBom.get("QTY");
			Number transformedQty = (Number) transformedBom.get("QTY");

			// Both QTY values are unboxed without a null check, so a missing QTY on either side
			// throws; values are compared as doubles, so 2 and 2.0 count as equal.
			if (NumberUtils.compare(importedQty.doubleValue(), transformedQty.doubleValue()) != 0) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "QTY", importedQty.toString(),
						transformedQty.toString(), false);
			}

			String importedPhantomKitFlag = (String) importedBom.get("PHANTOM_KIT");

			String transformedPhantomKitFlag = (String) transformedBom.get("PHANTOM_KIT");

			if (!SoluminaUtils.stringEquals(importedPhantomKitFlag, transformedPhantomKitFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Phantom/Kit Flag",
						importedPhantomKitFlag, transformedPhantomKitFlag, false);
			}

			String importedAltGroup = (String) importedBom.get("ALT_GROUP");

			String transformedAltGroup = (String) transformedBom.get("ALT_GROUP");

			if (!SoluminaUtils.stringEquals(importedAltGroup, transformedAltGroup)) {

				showMessage = true;
				// defaultIfEmpty shows null and "" both as "Empty". stringEquals still sees them
				// as two values, so null against "" may be reported as a change that reads "Empty"
				// to "Empty".
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Alternate Group",
						StringUtils.defaultIfEmpty(importedAltGroup, "Empty"),
						StringUtils.defaultIfEmpty(transformedAltGroup, "Empty"), false);
			}

			String importedFindNo = (String) importedBom.get("FIND_NO");

			String transformedFindNo = (String) transformedBom.get("FIND_NO");

			if (!SoluminaUtils.stringEquals(importedFindNo, transformedFindNo)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Find No",
						StringUtils.defaultIfEmpty(importedFindNo, "Empty"),
						StringUtils.defaultIfEmpty(transformedFindNo, "Empty"), false);
			}

			String importedSerialFlag = (String) importedBom.get("SERIAL_FLAG");

			String transformedSerialFlag = (String) transformedBom.get("SERIAL_FLAG");

			if (!SoluminaUtils.stringEquals(importedSerialFlag, transformedSerialFlag)) {

				showMessage = true;
				// Serial, lot and spool flags are passed without the "Empty" default, so a null
				// flag reaches the message builder as null.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Serial Flag", importedSerialFlag,
						transformedSerialFlag, false);
			}

			String importedLotFlag = (String) importedBom.get("LOT_FLAG");

			String transformedLotFlag = (String) transformedBom.get("LOT_FLAG");

			if (!SoluminaUtils.stringEquals(importedLotFlag, transformedLotFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Lot Flag", importedLotFlag, transformedLotFlag,
						false);
			}

			String importedSpoolFlag = (String) importedBom.get("SPOOL_FLAG");

			String transformedSpoolFlag = (String) transformedBom.get("SPOOL_FLAG");

			if (!SoluminaUtils.stringEquals(importedSpoolFlag, transformedSpoolFlag)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Spool Flag", importedSpoolFlag,
						transformedSpoolFlag, false);
			}

			String importedUnitType = (String) importedBom.get("UNIT_TYPE");

			String transformedUnitType = (String) transformedBom.get("UNIT_TYPE");

			if (!SoluminaUtils.stringEquals(importedUnitType, transformedUnitType)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Eff Type",
						StringUtils.defaultIfEmpty(importedUnitType, "Empty"),
						StringUtils.defaultIfEmpty(transformedUnitType, "Empty"), false);
			}

			String importedEffFrom = (String) importedBom.get("EFF_FROM");

			String transformedEffFrom = (String) transformedBom.get("EFF_FROM");

			if (!SoluminaUtils.stringEquals(importedEffFrom, transformedEffFrom)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From",
						StringUtils.defaultIfEmpty(importedEffFrom, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffFrom, "Empty"), false);
			}

			String importedEffThru = (String) importedBom.get("EFF_THRU");

			String transformedEffThru = (String) transformedBom.get("EFF_THRU");

			if (!SoluminaUtils.stringEquals(importedEffThru, transformedEffThru)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru",
						StringUtils.defaultIfEmpty(importedEffThru, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffThru, "Empty"), false);
			}

			java.util.Date importedEffFromDate = (java.util.Date) importedBom.get("EFF_FROM_DATE");

			java.util.Date transformedEffFromDate = (java.util.Date) transformedBom.get("EFF_FROM_DATE");

			// Dates are compared with compareTo, so two Dates for the same millisecond count as
			// equal even if they are different subclasses.
			if (!isImportedDateAndTransformedDateAreEqual(importedEffFromDate, transformedEffFromDate)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From Date",
						importedEffFromDate != null ? importedEffFromDate.toString() : "Empty",
						transformedEffFromDate != null ? transformedEffFromDate.toString() : "Empty", false);
			}

			java.util.Date importedEffThruDate = (java.util.Date) importedBom.get("EFF_THRU_DATE");

			java.util.Date transformedEffThruDate = (java.util.Date) transformedBom.get("EFF_THRU_DATE");

			if (!isImportedDateAndTransformedDateAreEqual(importedEffThruDate, transformedEffThruDate)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru Date",
						importedEffThruDate != null ? importedEffThruDate.toString() : "Empty",
						transformedEffThruDate != null ? transformedEffThruDate.toString() : "Empty", false);
			}

			String importedStockUom = (String) importedBom.get("STOCK_UOM");

			String transformedStockUom = (String) transformedBom.get("STOCK_UOM");

			if (!SoluminaUtils.stringEquals(importedStockUom, transformedStockUom)) {

				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "UOM",
						StringUtils.defaultIfEmpty(importedStockUom, "Empty"),
						StringUtils.defaultIfEmpty(transformedStockUom, "Empty"), false);
			}
		}

		if (isDifferenceInAlternates || isDifferenceInRefDes || isDifferenceInConfig) {

			// When no field difference was found, the header is rebuilt from importedPartNo and
			// importedRevisionNo. On the LABELP and LABELM paths showMessage is already true, so
			// this rebuild is skipped and those label messages are kept.
			if (!showMessage) {

				// In the LABELP and LABELM branches importedPartNo and importedRevisionNo stay as
				// "", so this header would get empty values there; only the else branch fills
				// them.
				yieldMessage = message.buildUnformattedMessage("", "MFI_BC14F9CF94F14C5CAF9D446E05C598DF",
						importedPartNo, importedRevisionNo, false);
			}
			// The three extra flags each add their own line, in this fixed order: alternates, ref
			// des, config.
			if (isDifferenceInAlternates) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_035DBEA074F7408A88DEEEFDCDD3310F", "", false);
			}
			if (isDifferenceInRefDes) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_46A5B02B9FBF40728EF59DDA408F2166", "", false);
			}
			if (isDifferenceInConfig) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_BB5732ED237C4247B3179A29C70EA9C3", "", false);
			}
		}

		// MSG and PART_MSG are both written on every call, so a stale message from an earlier
		// comparison is cleared to null when nothing differs.
		map.put("MSG", (showMessage) ? yieldMessage : null);

		map.put("PART_MSG", (showMessage) ? partMessage : null);
	}

	/**
	 * Description: This will check the priorities of both the changes
	 */
	protected boolean isImportedPriorityAndTransformedAreEqual(Number imported, Number transformed) {
		boolean isImportedPriorityAndTransformedAreEqual = false;

		if (imported == null && transformed == null) {
			isImportedPriorityAndTransformedAreEqual = true;
		} else if (imported != null && transformed != null) {
			if (NumberUtils.compare(imported.doubleValue(), transformed.doubleValue()) == 0) {
				isImportedPriorityAndTransformedAreEqual = true;
			}
		}
		return isImportedPriorityAndTransformedAreEqual;
	}

	/**
	 * Description: This will check the imported and transformed dates are equal or
	 * not
	 */
	protected boolean isImportedDateAndTransformedDateAreEqual(java.util.Date importedDate,
			java.util.Date transformedDate) {
		boolean isImportedDateAndTransformedDateAreEqual = false;

		if (importedDate == null && transformedDate == null) {
			isImportedDateAndTransformedDateAreEqual = true;
		} else if (importedDate != null && transformedDate != null) {
			if (importedDate.compareTo(transformedDate) == 0) {
				isImportedDateAndTransformedDateAreEqual = true;
			}
		}
		return isImportedDateAndTransformedDateAreEqual;
	}

	/**
	 * Description: This will display the yield message when change in BOM
	 * component alternate
	 */
	protected void getYieldMessageForBomComponentAlternate(Map map, Map importedBom, Map transformedBom) {

		String changeStatus = (String) map.get("CHANGES_APPLIED");

		String yieldMessage;

		boolean showMessage = false;

		String importedPartNo = (String) importedBom.get("PART_NO");
		String transformedPartNo = (String) transformedBom.get("PART_NO");

		String importedPartChg = (String) importedBom.get("PART_CHG");

		// importedPartNo and transformedPartNo are read before the branch because both label paths
		// need them.
		if ("LABELP".equals(changeStatus)) {

			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_FAC8F95FBEFF4111BBF263F28A8EF21E",
					transformedPartNo, false);
		} else if ("LABELM".equals(changeStatus)) {

			showMessage = true;
			yieldMessage = message.buildUnformattedMessage("", "MFI_6CE1131A6BEF431BB2B69DB0CC63B0BB",
					importedPartNo, false);
		} else {
			yieldMessage = message.buildUnformattedMessage("", "MFI_74616C9AD9104DBBB4033B53DBEAF1B4",
					importedPartNo, importedPartChg, false);

			Number importedPriority = (Number) importedBom.get("PRIORITY");

			Number transformedPriority = (Number) transformedBom.get("PRIORITY");

			if (!isImportedPriorityAndTransformedAreEqual(importedPriority, transformedPriority)) {
				showMessage = true;
				// Priority is shown through intValue, so a fractional priority such as 2.5 that
				// differs from 2 is displayed as "2" on that side.
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Priority",
						importedPriority != null ? String.valueOf(importedPriority.intValue()) : "Empty",
						transformedPriority != null ? String.valueOf(transformedPriority.intValue()) : "Empty", false);
			}

			String importedUnitType = (String) importedBom.get("UNIT_TYPE");
			String transformedUnitType = (String) transformedBom.get("UNIT_TYPE");

			if (!SoluminaUtils.stringEquals(importedUnitType, transformedUnitType)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Eff Type",
						StringUtils.defaultIfEmpty(importedUnitType, "Empty"),
						StringUtils.defaultIfEmpty(transformedUnitType, "Empty"), false);
			}

			String importedEffFrom = (String) importedBom.get("EFF_FROM");
			String transformedEffFrom = (String) transformedBom.get("EFF_FROM");

			if (!SoluminaUtils.stringEquals(importedEffFrom, transformedEffFrom)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From",
						StringUtils.defaultIfEmpty(importedEffFrom, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffFrom, "Empty"), false);
			}
			String importedEffThru = (String) importedBom.get("EFF_THRU");

			String transformedEffThru = (String) transformedBom.get("EFF_THRU");

			if (!SoluminaUtils.stringEquals(importedEffThru, transformedEffThru)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru",
						StringUtils.defaultIfEmpty(importedEffThru, "Empty"),
						StringUtils.defaultIfEmpty(transformedEffThru, "Empty"), false);
			}
			java.util.Date importedEffFromDate = (java.util.Date) importedBom.get("EFF_FROM_DATE");
			java.util.Date transformedEffFromDate = (java.util.Date) transformedBom.get("EFF_FROM_DATE");
			if (!isImportedDateAndTransformedDateAreEqual(importedEffFromDate, transformedEffFromDate)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective From Date",
						importedEffFromDate != null ? importedEffFromDate.toString() : "Empty",
						transformedEffFromDate != null ? transformedEffFromDate.toString() : "Empty", false);
			}
			java.util.Date importedEffThruDate = (java.util.Date) importedBom.get("EFF_THRU_DATE");
			java.util.Date transformedEffThruDate = (java.util.Date) transformedBom.get("EFF_THRU_DATE");
			if (!isImportedDateAndTransformedDateAreEqual(importedEffThruDate, transformedEffThruDate)) {
				showMessage = true;
				yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
						"MFI_C2779FA6930740139B50EBABC0A53A9D", "Effective Thru Date",
						importedEffThruDate != null ? importedEffThruDate.toString() : "Empty",
						transformedEffThruDate != null ? transformedEffThruDate.toString() : "Empty", false);
			}
		}

		map.put("MSG", (showMessage) ? yieldMessage : null);
	}

	/*
	 * For showing change part udv
	 */
	public void displayChangePartOrToolUdv(String control) {
		// Any control other than "PART", ignoring case and including null, shows the tool UDV.
		event.showUdv(
				StringUtils.equalsIgnoreCase(control, "PART")
						? "MFI_F4BABBB0E71A4912B998E03F4ED87ABE"
						: "MFI_89F65AF83CF6443A9BA5ED1CEDC8FE2A", "Insert", "Attention", null, null);
	}

	/**
	 * Method Name : addParameterForDifferenceExists Description: Method
	 * definition to add DIFFERENCE_EXISTS parameter
	 * 
	 * @param calledFrom
	 * @param map
	 * @param parameterValue
	 */
	protected void addParameterForDifferenceExists(String calledFrom, Map map, String parameterValue) {
		if (SoluminaUtils.stringEquals(calledFrom, "PRIOR")) {
			map.put("PRIOR_DIFFERENCE_EXISTS", parameterValue);
		} else {
			map.put("CURRENT_DIFFERENCE_EXISTS", parameterValue);
		}
	}

	/**
	 * Method Name : compareImportedAndTransformedBom Description: Method definition
	 * to get the yield messages
	 * 
	 * @param calledFrom
	 * @param isAnyDifferenceExists
	 * @param map
	 * @param importedBom
	 * @param transformedBom
	 * @param isDifferenceInAlternates
	 * @param isDifferenceInRefDes
	 * @param isDifferenceInConfig
	 * @return
	 */
	protected boolean compareImportedAndTransformedBom(String calledFrom, boolean isAnyDifferenceExists, Map map,
			Map importedBom, Map transformedBom, boolean isDifferenceInAlternates, boolean isDifferenceInRefDes,
			boolean isDifferenceInConfig) {

		// Map.equals compares every entry, so any differing key makes the BOMs unequal even if the
		// yield checks would find nothing to report. A "PRIOR" caller is always labelled LABELN
		// and never sets the difference flag.
		if ((importedBom.equals(transformedBom) && !isDifferenceInAlternates && !isDifferenceInRefDes
				&& !isDifferenceInConfig) || SoluminaUtils.stringEquals(calledFrom, "PRIOR")) {
			map.put("CHANGES_APPLIED", "LABELN");
		} else {
			// The returned flag only turns from false to true here; a true passed in by the caller
			// is handed back unchanged.
			getChangeStatusLabel(map, importedBom, transformedBom, "PART_NO");
			isAnyDifferenceExists = true;
		}
		return isAnyDifferenceExists;
	}
}
