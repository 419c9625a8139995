package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPart;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.SerialOperItemsId;
import com.alvotor.solumina.sfwid.domain.UnitInformation;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * IPart interface implementation.
 */
public class PartImpl implements IPart
{
	private IEvent event = null;
	private IHtReferenceText htReferenceText = null;
	private IItem itemDescription = null;
	private IMessage message = null;
	private IOrderDao orderDao = null;
	private IOrderDetails orderDetails = null;
	private IPartDao partDao = null;
	private ISerial serial = null;
	private ISerialOperationOfd serialOperationOfd = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;
	private ISerialDao serialDao = null;
	private IOperation operation = null;
	private IDataCollection dataCollection = null;
	private IUidEntryDao uidEntryDao = null;
	private IOperationDao operationDao = null;
	private IItemDao itemDao = null;
	private ISfwidUndoDao sfwidUndoDao = null;
	protected IParse parse = null;
	private IHold hold = null;
	private IPlanDao planDao = null;
	private IPlan plan = null;

	protected final Log logger = LogFactory.getLog(PartImpl.class);

	/**
	 * Bean operation precedence validation.
	 */
	@Reference
	private IOperationPrecedenceValidator operationPrecedenceValidator;

	@Reference
	private IPartDCExecution partDCExec;

	@Reference
	private ILot lot;

	@Reference
	private IGroupJobDao groupJobDao;

	@SuppressWarnings(
	{ "PMD.NcssMethodCount", "PMD.CyclomaticComplexity", "PMD.ExcessiveMethodLength", "PMD.UseObjectForClearerAPI" })
	public void invokeSerialInformation(String partNumber, String serialNumber, String lotNumber, String invokeInd)
	{

		validator.checkMandatoryField("Part No", partNumber, "MFI_50028");

		if (StringUtils.isEmpty(serialNumber) && StringUtils.isEmpty(lotNumber))
		{
			message.raiseError("MFI_50074");
		}

		// Check the latest upgrade item when the serial/lot/part has an upgrade item,
		// launch the dockable based on the latest upgrade item and show the message.
		String aliasPartNumber = partNumber;
		String partChange = null;
		String aliasPartChange = null;
		boolean showUpgradedPart = false;
		// The lookup uses the caller's part, serial and lot before any of them are replaced. Only
		// the first row returned is used.
		List upgradeItemInfoList = sfwidUndoDao.selectLatestUpgradeItemInfo(partNumber, serialNumber, lotNumber);
		if (upgradeItemInfoList.size() > 0)
		{
			Map upgradeItemInfoMap = (Map) upgradeItemInfoList.get(0);
			String serialFlag = (String) upgradeItemInfoMap.get("SERIAL_FLAG");
			// Only a "Y" flag switches to the upgraded part. In that case the part number, part
			// change, lot number and the alias part shown in the final message all come from the
			// upgrade row.
			if (serialFlag.equalsIgnoreCase("Y"))
			{
				showUpgradedPart = true;
				partNumber = (String) upgradeItemInfoMap.get("LATEST_UPGRADE_PART_NO"); // set part number as latest
																						// upgrade part
				partChange = (String) upgradeItemInfoMap.get("LATEST_UPGRADE_PART_CHG"); // set part change as latest
																							// upgrade part change
				lotNumber = (String) upgradeItemInfoMap.get("LOT_NO");
				aliasPartNumber = (String) upgradeItemInfoMap.get("ALIAS_PART_NO");
				aliasPartChange = (String) upgradeItemInfoMap.get("ALIAS_PART_CHG");
			}
		}

		// /////////////////////////////////////////////////////////////////////
		// make sure both serial_number and lot_no are not "N/A"
		//
		if (SoluminaUtils.stringEquals(serialNumber, "N/A") && SoluminaUtils.stringEquals(lotNumber, "N/A"))
		{
			message.raiseError("MFI_94AAD16AFC7E4479A3261C71E5D26034");
		}

		// /////////////////////////////////////////////////////////////////////
		// initialize serial flag values
		//
		String controlFlag = null;
		// This serialFlag is a new local. The one read from the upgrade row went out of scope with
		// its block. This one is "N" only for lot-only lookups.
		String serialFlag = null;

		StringBuffer whereClause = new StringBuffer();
		// A lot-only lookup happens only when there is no serial and the call comes from the
		// button or issued parts. Otherwise an empty lot means a serial lookup, and anything else
		// filters on serial, lot and part together.
		if (StringUtils.isEmpty(serialNumber)
				&& (SoluminaUtils.stringEquals(invokeInd, "FromButton") || SoluminaUtils.stringEquals(invokeInd,
						"FromIssuedParts")))
		{
			controlFlag = "LOT";
			serialFlag = "N";
			// Values go into the SQL text through wrapUtils.wrapValue and are then wrapped in
			// single quotes. The whole clause is handed to the DAO as one string.
			whereClause.append("WHERE LOT_NO = ").append("'").append(wrapUtils.wrapValue(lotNumber, "N")).append("'")
					.append(" AND ").append("PART_NO = ").append("'").append(wrapUtils.wrapValue(partNumber, "N"))
					.append("'");
		}
		// /////////////////////////////////////////////////////////////////////
		// set lot and serial controls
		//
		else if (StringUtils.isEmpty(lotNumber))
		{
			controlFlag = "SERIAL";
			serialFlag = "Y";
			whereClause.append("WHERE SERIAL_NO = ").append("'").append(wrapUtils.wrapValue(serialNumber, "N"))
					.append("'").append(" AND ").append("PART_NO = ").append("'")
					.append(wrapUtils.wrapValue(partNumber, "N")).append("'");
		}
		else
		{
			controlFlag = "SERIAL_LOT";
			serialFlag = "Y";
			whereClause.append("WHERE SERIAL_NO = ").append("'").append(wrapUtils.wrapValue(serialNumber, "N"))
					.append("'").append(" AND ").append("LOT_NO = ").append("'")
					.append(wrapUtils.wrapValue(lotNumber, "N")).append("'").append(" AND ").append("PART_NO = ")
					.append("'").append(wrapUtils.wrapValue(partNumber, "N")).append("'");
		}

		new StringBuffer();

		List asWorkedItemList = partDao.selectAsWorkedItem(whereClause.toString());
		int asWorkedItemCount = asWorkedItemList.size();
		// Only the button and issued-parts callers check for a missing as-worked row, each with
		// its own message. Other invokeInd values skip this check.
		if (SoluminaUtils.stringEquals(invokeInd, "FromButton"))
		{
			if (asWorkedItemCount == 0)
			{
				message.raiseError("MFI_11", serialNumber, lotNumber);
			}
		}
		else if (SoluminaUtils.stringEquals(invokeInd, "FromIssuedParts"))
		{
			if (asWorkedItemCount == 0)
			{
				message.raiseError("MFI_DAC23BCC3DB94B74958AF4B4364AF0DA");
			}
		}

		String newPartNumber = partNumber;
		String newSerialNumber = serialNumber;
		String newLotNumber = lotNumber;
		Iterator asWorkedItemIterator = asWorkedItemList.listIterator();
		// When an as-worked row exists, its part, serial and lot replace the inputs for the
		// dockable. Only the first row is used.
		if (asWorkedItemIterator.hasNext())
		{
			Map asWorkedItemMap = (Map) asWorkedItemIterator.next();
			newPartNumber = (String) asWorkedItemMap.get("PART_NO");
			newSerialNumber = (String) asWorkedItemMap.get("SERIAL_NO");
			newLotNumber = (String) asWorkedItemMap.get("LOT_NO");
		}
		// Launch Part Serial Info Dockable with new part,serial and lot number.
		event.launchPartSerialInfo(newPartNumber, newSerialNumber, newLotNumber, null, serialFlag);

		if (showUpgradedPart)
		{
			// The message pairs the alias part/change with the upgraded part/change. The serial is
			// shown as passed in, next to the lot number from the upgrade row.
			message.showMessage("MFI_CD62754E0F1643FD8DF1D6BA08645BC6", aliasPartNumber + "/" + aliasPartChange,
					partNumber + "/" + partChange, serialNumber + "/" + lotNumber);
		}

	} // end invoke_serial_information

	public void invokeSerialInformationFromMenu()
	{
		// This opens the dockable with no unit selected, then opens the insert UDV.
		event.launchPartSerialInfo(null, null, null, null, null, null, null, null, null, null, true);
		event.showUdv("MFI_174A7E34C63E0C38E0440003BA560E35", "Insert", null, null, "");
	}

	public void invokeSerialInformation(String partNumber, String serialNumber, String lotNumber, String invokeInd,
			String partChange)
	{
		// partChange is not passed on; the upgrade lookup supplies its own part change.
		invokeSerialInformation(partNumber, serialNumber, lotNumber, invokeInd);
	}

	/**
	 * Data collection records are handled by part execution; nothing to do here.
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            40-alphanumeric serial key
	 * @param lotNumber
	 *            lot number
	 * @param componentSerialNumber
	 *            30-alphanumeric component serial number
	 * @param componentLotNumber
	 *            30-alphanumeric component lot number
	 * @param referenceDesignator
	 *            alphanumeric reference designator
	 */
	public void deleteDataCollectionExecution(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotNumber, String assignedItemId, String plannedItemId, String componentSerialNumber,
			String componentLotNumber, String referenceDesignator, String asWorkedBomId)
	{
	}

	public Number getLotPlannedQuantity(String orderId, String lotId, Number assignedItemQuantity)
	{
		// No fourth argument is given, so null is passed for it.
		return lot.getLotPlannedQuantity(orderId, lotId, assignedItemQuantity, null);
	}

	public String sideNote(String orderId, Number operationKey, Number stepKey, String tabFlag)
	{
		return sideNote(orderId, operationKey, stepKey, null, tabFlag);
	}

	public String sideNote(String orderId, Number operationKey, Number stepKey, String referenceId, String tabFlag)
	{
		// Must-issue-parts defaults to "N" when the caller does not give it.
		return sideNote(orderId, operationKey, stepKey, referenceId, tabFlag, "N");
	}

	/**
	 * Sidenote lines for Status tab
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * 
	 * @return String sidenote text
	 */
	public String sideNote(String orderId, Number operationKey, Number stepKey, String referenceId, String tabFlag,
			String mustIssuePartsFlag)
	{
		StringBuffer sideNoteText = new StringBuffer();
		sideNoteText.append("<IMG \"LabelPartInfo,@Transparent=False\">").append("\n")
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n");
		// With tabFlag "Y", order O1 and no alteration type, the tag reads: <IMG
		// "MFI_1010198(ORDER_ID=O1,REF_ID=N,MUST_ISSUE_PARTS_FLAG=N).@UDV">. In this form REF_ID
		// is always the literal N, and the operation and step keys are left out.
		if (SoluminaUtils.stringEquals(tabFlag, "Y"))
		{
			sideNoteText.append("<IMG \"MFI_1010198(").append("ORDER_ID=").append(orderId).append(",REF_ID=")
					.append("N").append(",MUST_ISSUE_PARTS_FLAG=").append(mustIssuePartsFlag);
			String alterationType = htReferenceText.getType(orderId);
			if (StringUtils.isNotEmpty(alterationType))
			{
				// An order with an alteration type gets its part UDV opened read-only.
				sideNoteText.append(",@READONLY=1).@UDV\">").append("\n");
			}
			else
			{

				sideNoteText.append(").@UDV\">").append("\n");
			}
		}
		else
		{

			// StringBuffer.append writes a null reference as the text "null". The four-argument
			// overload, which passes no referenceId, therefore produces REF_ID=null.
			sideNoteText.append("<IMG \"MFI_1009227(").append("ORDER_ID=").append(orderId).append(",OPER_KEY=")
					.append(operationKey).append(",STEP_KEY=").append(stepKey).append(",REF_ID=").append(referenceId)
					.append(",MUST_ISSUE_PARTS_FLAG=").append(mustIssuePartsFlag).append(").@UDV\">").append("\n");

		}
		return sideNoteText.toString();
	}

	/**
	 * Inserts an Data Collect record.
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param componentSerialNumber
	 *            30-alphanumeric component serial number
	 * @param componentLotNumber
	 *            30-alphanumeric component lot number
	 * @param referenceDesignator
	 *            alphanumeric reference designator
	 * @param actualQuantity
	 *            actual quantity
	 */
	@SuppressWarnings("PMD.ExcessiveParameterList")
	public void insertDataCollectionExecution(String orderId, Number operationKey, Number stepKey,
			String serialNumberList, String plannedItemId, String assignedItemId,
			String alterationComponentPartNumber, String alterationComponentPartChange, String referenceDesignator,
			Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber,
			String spoolNumber, String expirationDate, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String buttonFlag, String calledFrom, String scrapFlag,
			String asWorkedBomId)
	{
		// All the actions performed by this proc in STDF is being done by part
		// execution exec procs. Hence no action needed here.
	}

	/**
	 * Returns a blank data collection text.
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param itemId
	 *            40-alphanumeric item key
	 * @param referenceDesignator
	 *            alphanumeric reference designator
	 * @return outBuffer - String
	 */
	public String findDataCollection(String orderId, Number operationKey, Number stepKey, String itemId,
			String referenceDesignator)
	{
		return "   ";
	}

	/**
	 * Inserts the parts from mbom when the MBOM Mode Status returns 'Add' and 'Both'.
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationNumber
	 *            operation number
	 * @param itemId
	 *            item key
	 * @param referenceDesignator
	 *            reference designator
	 * @param manufacturingBomQuantity
	 *            MBOM quantity
	 */
	public void insertFromMBom(String orderId, String operationKey, String stepKey, String operationNumber,
			String itemId, String referenceDesignator, Number referenceDesignatorPreferenceRank, String findNumber,
			Number manufacturingBomQuantity)
	{
		// operationKey and stepKey are not passed on; the insert is placed by operation number
		// only.
		insertFromMBom(orderId, operationNumber, itemId, referenceDesignator, referenceDesignatorPreferenceRank,
				findNumber, manufacturingBomQuantity);
	}

	public void insertFromMBom(String orderId, String operationNumber, String itemId, String referenceDesignator,
			Number referenceDesignatorPreferenceRank, String findNumber, Number manufacturingBomQuantity)
	{
		// The part number and change come from the item master, then the order's program and
		// assigned work location. All four are needed to read the item's data-collection flags.
		Map itemDescriptionMap = partDao.selectItemDescriptionMasterInformation(itemId);

		String partNumber = (String) itemDescriptionMap.get("PART_NO");
		String partChange = (String) itemDescriptionMap.get("PART_CHG");

		Map orderDescription = orderDao.selectOrderDetails(orderId);
		String program = (String) orderDescription.get("PROGRAM");
		String plannedWorkLocation = (String) orderDescription.get("ASGND_WORK_LOC");

		Map itemDescriptionRecord = itemDescription.getItemDescriptionInformation(partNumber, partChange, program,
				plannedWorkLocation);

		String componentSerialFlag = (String) itemDescriptionRecord.get("COMP_SERIAL_FLAG");
		String componentLotFlag = (String) itemDescriptionRecord.get("COMP_LOT_FLAG");
		String expirationFlag = (String) itemDescriptionRecord.get("EXP_FLAG");
		String spoolFlag = (String) itemDescriptionRecord.get("SPOOL_FLAG");
		String optionalDataCollectionFlag1 = (String) itemDescriptionRecord.get("OPT_DC1_FLAG");
		String optionalDataCollectionFlag2 = (String) itemDescriptionRecord.get("OPT_DC2_FLAG");
		String optionalDataCollectionFlag3 = (String) itemDescriptionRecord.get("OPT_DC3_FLAG");
		String optionalDataCollectionFlag4 = (String) itemDescriptionRecord.get("OPT_DC4_FLAG");

		// Parts from the MBOM are inserted at operation level (step -1) with action "USE". They
		// carry the item's serial, lot, expiration, spool and optional data-collection flags. The
		// remaining values are left null.
		serial.insertAlterationPart(orderId, operationNumber, NumberUtils.INTEGER_MINUS_ONE, partNumber, partChange,
				referenceDesignator, referenceDesignatorPreferenceRank, findNumber, manufacturingBomQuantity, "USE",
				null, componentSerialFlag, componentLotFlag, expirationFlag, spoolFlag, optionalDataCollectionFlag1,
				optionalDataCollectionFlag2, optionalDataCollectionFlag3, optionalDataCollectionFlag4, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Gets the available lot Quantity
	 * 
	 * @param itemId
	 *            40-alphanumeric item key
	 * @param lotId
	 *            lot key
	 * @param serialId
	 *            serial key
	 * @param processType
	 *            DC or ACK
	 * @return total_lot_available_quantity - Number
	 */
	public Number getAvailableLotQuantity(String itemId, String lotId, String serialId, String processType)
	{
		Number totalUsedQuantity = null;

		Map asWorkedItem = null;

		Number lotQuantity = null;

		Number lotScrapQuantity = null;

		if (SoluminaUtils.stringEquals(processType, "DC"))
		{
			// DC mode limits the totals to one lot and serial. ACK mode below uses item-level
			// totals.
			totalUsedQuantity = partDao.selectTotalPartQuantity("N", itemId, lotId, serialId);

			try
			{
				asWorkedItem = partDao.selectAsWorkedItemLotAndLotScrapQuantities(itemId, lotId, serialId);

				lotQuantity = (Number) asWorkedItem.get("LOT_QTY");
				lotScrapQuantity = (Number) asWorkedItem.get("LOT_SCRAP_QTY");
			}
			catch (EmptyResultDataAccessException exception)
			{
				// When there is no as-worked row, the lot quantity stays null and the method
				// returns 0.
				logger.debug("2> As worked Item information not found", exception);
			}

		}

		if (SoluminaUtils.stringEquals(processType, "ACK"))
		{
			totalUsedQuantity = partDao.selectTotalPartQuantity(itemId, "N");
			asWorkedItem = partDao.selectAsWorkedItemInformation(itemId);

			lotQuantity = (Number) asWorkedItem.get("TOTAL_LOT_QTY");
			lotScrapQuantity = (Number) asWorkedItem.get("LOT_SCRAP_QTY");
			logger.trace("3>  As worked Item information found"
					+ " with Sum of the fields");
		}

		double lotQuantityAvailable = 0;

		if (lotQuantity != null)
		{
			// Worked: lot 10, scrap 2, used 3 gives 5 available. The result is not clamped, so
			// over-use gives a negative value. When LOT_QTY is present, the scrap and used
			// quantities must not be null.
			lotQuantityAvailable = lotQuantity.doubleValue() - lotScrapQuantity.doubleValue()
					- totalUsedQuantity.doubleValue();
			logger.trace("4> Lot Quantity Total is not null");
		}

		// Any processType other than DC or ACK skips both lookups and returns 0.0.
		return new Double(lotQuantityAvailable);
	}

	/**
	 * Update Part Status
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            40-alphanumeric serial key
	 * @param lotId
	 *            40-alphanumeric lot key
	 * @param assignedItemId
	 *            assigned item key
	 * @param referenceDesignator
	 *            reference designator
	 */
	public void setPartStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String assignedItemId, String referenceDesignator)
	{
		partDCExec.setPartStatus(orderId, operationKey, stepKey, serialId, lotId, assignedItemId, referenceDesignator,
				null, null);
	}

	/**
	 * Acknowledge All Embedded Parts
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param referenceId
	 *            reference key
	 * @param serialNumber
	 *            ";" separated serial numbers
	 */
	public void acknowledgeAllEmbeddedParts(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumber)
	{
		acknowledgeAllEmbeddedParts(orderId, operationKey, stepKey, referenceId, serialNumber, null, null, null, null,
				null, null);
	}

	/**
	 * Acknowledge All Embedded Parts
	 * 
	 * @param orderId
	 *            10-alphanumeric work order ID number
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param referenceId
	 *            reference key
	 * @param serialNumber
	 *            ";" separated serial numbers
	 */
	@SuppressWarnings(
	{ "PMD.NPathComplexity", "PMD.ExcessiveMethodLength" })
	public void acknowledgeAllEmbeddedParts(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumber, String orderNumber, String operationStatus, String orderControlType,
			String OrderSerialflag, String mustIssuePartsFlag, String groupJobNo)
	{
		// check status of operation
		String targetOperStatus = "";
		boolean precedenceHoldExists = false;
		// The operation status is read only when none is passed. A non-null operationStatus is not
		// compared, and targetOperStatus stays empty. The precedence check below then runs in that
		// case too.
		if (operationStatus == null)
		{
			try
			{
				Map operationDescriptionMap = operationDao.selectOperationDescription(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE);
				targetOperStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			}
			catch (IncorrectResultSizeDataAccessException incorrectResultSizeException)
			{
				logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
			}
		}

		// Precedence is checked only when the operation is not ACTIVE. If a precedence hold is
		// found, no part is acknowledged at all.
		if (!SoluminaUtils.stringEquals(targetOperStatus, "ACTIVE"))
		{
			precedenceHoldExists = operationPrecedenceValidator.checkOperationPrecedence(orderId, operationKey,
					"START");
		}

		if (!precedenceHoldExists)
		{
			// Setup the variables
			if (orderControlType == null)
			{
				orderControlType = orderDetails.orderControl(orderId);
			}
			ArrayList controlCollection = new ArrayList();
			controlCollection.add("NONE");
			controlCollection.add("SERIAL1");
			controlCollection.add("LOT1");
			controlCollection.add("SERIAL-LOT1");

			// A blank serial list becomes "N/A" before either branch runs, so the acknowledge
			// calls never receive an empty serial string.
			serialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");

			// NONE and the single-unit types are acknowledged in one call with "ACK" and the whole
			// serial string. Any other control type is handled one serial at a time below.
			if (controlCollection.contains(orderControlType))
			{
				// If the order is not serial control, then we can call with
				// serial_no and check happens at item level
				serial.acknowledgeAllPart(orderId, operationKey, stepKey, referenceId, "ACK", serialNumber,
						orderControlType, mustIssuePartsFlag, groupJobNo);
			}
			else
			{
				// Order is SERIAL Controlled
				// Split the ";" seperated list to one single serial no each
				String[] serials = parse.parse(serialNumber, ";", true);
				String avaialableSerials = "";
				String partDataCollectionId = "";
				boolean pendingDataCollection = false;
				try
				{
					partDataCollectionId = partDao.selectPartDataCollectionId(orderId, operationKey, stepKey,
							referenceId, null);
					// No data-collection id for the step and reference means nothing is pending.
					// For serial-controlled orders, nothing is then acknowledged.
					pendingDataCollection = partDataCollectionId != null;
				}
				catch (EmptyResultDataAccessException exception)
				{
					logger.debug(exception.getMessage(), exception);
				}
				if (pendingDataCollection)
				{

					for (int i = 0; i < serials.length; i++)
					{
						Map serialDescriptionMap = null;
						try
						{
							// A serial with no description row for this order is skipped. The
							// other serials in the list are still checked.
							serialDescriptionMap = serialDao.selectSerialDescription(orderId, serials[i]);

							String serialId = (String) serialDescriptionMap.get("SERIAL_ID");
							String lotId = (String) serialDescriptionMap.get("LOT_ID");

							// Check to see if we can acknowledge; returns N or Y
							String allDataCollectionOk = operationDao.selectDataCollectioinIsOkToWork(orderId,
									operationKey, stepKey, serialId, lotId, partDataCollectionId, "", "PART", null,
									null);

							if (SoluminaUtils.stringEquals(allDataCollectionOk, "Y"))
							{
								// Serials that may be acknowledged are collected with a leading
								// ";". For S1;S2;S3 with S2 not ready, this gives ";S1;S3", which
								// the trim turns into "S1;S3".
								avaialableSerials += ";" + serials[i];
							}
						}
						catch (EmptyResultDataAccessException exception)
						{
							logger.debug(exception.getMessage(), exception);
						}
					}
					if (StringUtils.isNotEmpty(avaialableSerials))
					{
						// Trim the first seperator
						avaialableSerials = SoluminaUtils.ltrim(avaialableSerials, ";");

						// For serial-controlled orders, only the filtered serials are sent, with
						// "ACKA" instead of "ACK". If none qualify, no call is made.
						serial.acknowledgeAllPart(orderId, operationKey, stepKey, referenceId, "ACKA",
								avaialableSerials, orderControlType, mustIssuePartsFlag, groupJobNo);
					}
				}
			}
		}
	}

	/**
	 * Gets the Alternate Order Serial Operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            serial ID
	 * @param lotId
	 *            lot ID
	 * @return alternateOrderSerialOperPartsMasterListMap - Map
	 */
	public Map selectAlternateOrderSerialOperationParts(String orderId, Number operationKey, Number stepKey,
			String serialId, String lotId)
	{
		return null;
	}

	/**
	 * Gets the Order Serial Operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param serialId
	 *            serial ID
	 * @param lotId
	 *            lot ID
	 * @return orderSerailOperPartsMasterListMap - List
	 */
	public List selectOrderSerialAllOperationParts(String orderId, String serialId, String lotId)
	{
		return selectOrderSerialAllOperationParts(orderId, serialId, lotId, null, null);
	}

	/**
	 * Gets the Order Serial Operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param serialId
	 *            serial ID
	 * @param lotId
	 *            lot ID
	 * @param operationKey
	 *            operation key
	 * @return orderSerailOperPartsMasterListMap - List
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.NcssMethodCount", "PMD.ExcessiveMethodLength" })
	public List selectOrderSerialAllOperationParts(String orderId, String serialId, String lotId,
			Number operationKey, String groupJobNo)
	{
		List returnList = new ArrayList();
		List list = partDao.selectOrderAllSerialParts(orderId, serialId, lotId, operationKey, groupJobNo);

		// The acknowledge flag is read once per call, for the whole order, with null operation and
		// step. Every row gets the same value.
		String acknowledgeFlag = selectAcknowledgeFlag(orderId, null, null, null, groupJobNo);

		Map map = null;
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext())
		{
			map = (Map) iterator.next();
			// The operationKey parameter is overwritten with each row's key, so all lookups and
			// the link below use that row's operation.
			operationKey = (Number) map.get("OPER_KEY");
			Number stepKey = (Number) map.get("STEP_KEY");
			String plannedItemId = (String) map.get("PLND_ITEM_ID");
			String referenceDesignator = (String) map.get("COMP_REF_DES");
			String partDataCollectionId = (String) map.get("PART_DAT_COL_ID");
			String optionalFlag = (String) map.get("OPTIONAL_FLAG");
			String orientationFlag = (String) map.get("ORIENTATION_FLAG");
			Number plannedItemQuantity = (Number) map.get("PLND_ITEM_QTY");
			Number completeQuantity = (Number) map.get("COMPLETE_QTY");
			String skipStatus = null;
			String itemDataCollectionStatus = (String) map.get("ITEM_DAT_COL_STATUS");
			String partNumber = (String) map.get("COMP_PART_NO");
			String partChange = (String) map.get("COMP_PART_CHG");
			String referenceId = (String) map.get("REF_ID");
			// A null or empty item status counts as PENDING. This is the status that drives SKIP
			// below.
			itemDataCollectionStatus = StringUtils.defaultIfEmpty(itemDataCollectionStatus, "PENDING");

			Number actualQuantity = null;
			try
			{
				actualQuantity = serialOperationOfd.getActualQuantity(orderId, operationKey, stepKey, serialId, lotId,
						plannedItemId, referenceDesignator, partDataCollectionId);
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			// Get the Lot Quantity
			Number lotPlannedQuantity = null;
			try
			{
				lotPlannedQuantity = lot.getLotPlannedQuantity(orderId, lotId, plannedItemQuantity, null);
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			String serialOperationStatus = null;
			try
			{
				serialOperationStatus = serialDao.selectSerialOperationStatus(orderId, operationKey,
						NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			String partExists = serialDao.selectPartExists(orderId, operationKey, stepKey, "N");

			if (SoluminaUtils.stringEquals(optionalFlag, "Y"))
			{
				String serialPartStatus = itemDataCollectionStatus;
				if (SoluminaUtils.stringEquals(serialPartStatus, "PENDING"))
				{
					// Here an optional part is SKIP while its item status is PENDING.
					// selectOrderSerialOperationParts uses INCOMPLETE as the trigger instead.
					skipStatus = "SKIP";
				}
				else
				{
					skipStatus = "NOT_SKIP";
				}
			}
			else
			{
				skipStatus = "NOT_SKIP";
			}

			if (SoluminaUtils.stringEquals(orientationFlag, "U"))
			{
				orientationFlag = "Unit Centric";
			}
			else if (SoluminaUtils.stringEquals(orientationFlag, "D"))
			{
				orientationFlag = "Data Collection Centric";
			}
			else
			{
				orientationFlag = null;
			}

			Number tempActualQuantity = null;
			if (actualQuantity != null)
			{
				// ACTUAL_QTY is truncated to a whole number (2.7 becomes 2). CALCULATED_QTY below
				// keeps the unrounded quantity.
				tempActualQuantity = new Integer(actualQuantity.intValue());
			}
			map.put("REF_ID", referenceId);
			map.put("SKIP_STATUS", skipStatus);
			map.put("ORIENTATION_FLAG", orientationFlag);
			map.put("ACTUAL_QTY", tempActualQuantity);
			map.put("LOT_PLANNED_QTY", lotPlannedQuantity);
			map.put("ITEM_DAT_COL_STATUS", itemDataCollectionStatus);
			map.put("SERIAL_OPER_STATUS", serialOperationStatus);

			// STEP_KEY must not be null on any row, because toString is called on it to build the
			// link parameters.
			String params = "ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + ",STEP_KEY="
					+ ((Number) map.get("STEP_KEY")).toString() + ",PART_DAT_COL_ID=" + (String) map.get("PART_DAT_COL_ID")
					+ ",ITEM_ID=" + (String) map.get("PLND_ITEM_ID") + ",PART_CHG=" + partChange + ",REF_DES="
					+ referenceDesignator;

			String udvLink = event.linkUdv("MFI_56340D843CBA2963E0440003BA041A64", "Insert", partNumber, "HYPERTEXT",
					"PALEYELLOW", "BLACK", params);

			map.put("PART_NO_DISP", udvLink);

			String partDcStatusDisplay = null;

			// Display PENDING while the part data collection is not ok to work
			boolean datColOk = operation.checkDatColOkToWork(orderId, operationKey, stepKey, serialId, lotId,
					partDataCollectionId, null, "PART", null);
			if (!datColOk)
			{
				partDcStatusDisplay = "PENDING";
			}

			map.put("PART_STATUS_DISP", partDcStatusDisplay);
			// check the htReferenceText for alteration
			String alterationId = htReferenceText.getAlteration(orderId, operationKey);

			map.put("ALT_MODE_STATUS", alterationId);
			map.put("PART_EXISTS", partExists);
			map.put("SHOW_ACK_ALL_BUTTON", acknowledgeFlag);
			map.put("SHOW_ACK_BUTTON", acknowledgeFlag);
			map.put("COMPLETE_QTY", completeQuantity);
			map.put("CALCULATED_QTY", actualQuantity);
			returnList.add(map);
		}

		if (returnList.isEmpty()) // if no rows retrieved
		{ // add an empty row
			// When there are no parts, one row with every grid column set to null is returned
			// instead of an empty list.
			ResultSetMetaDataHashMap resultRow = new ResultSetMetaDataHashMap();
			resultRow.put("OPER_NO", null);
			resultRow.put("OPER_KEY", null);
			resultRow.put("STEP_KEY", null); 
			resultRow.put("PART_ACTION", null); 
			resultRow.put("COMP_PART_NO", null); 
			resultRow.put("COMP_PART_CHG", null); 
			resultRow.put("COMP_REF_DES", null); 
			resultRow.put("COMP_UOM", null); 
			resultRow.put("PLND_ITEM_QTY", null); 
			resultRow.put("PLND_ITEM_ID", null); 
			resultRow.put("OVER_CONSUMPTION_FLAG", null); 
			resultRow.put("SERIAL_FLAG", null); 
			resultRow.put("LOT_FLAG", null); 
			resultRow.put("SPOOL_FLAG", null);
			resultRow.put("EXP_FLAG", null);
			resultRow.put("OPT_DC1_FLAG", null);
			resultRow.put("OPT_DC2_FLAG", null);
			resultRow.put("OPT_DC3_FLAG", null);
			resultRow.put("OPT_DC4_FLAG", null); 
			resultRow.put("REF_DES_PREF_RANK", null); 
			resultRow.put("STEP_NO", null); 
			resultRow.put("PART_TITLE", null); 
			resultRow.put("ITEM_TYPE", null); 
			resultRow.put("ITEM_SUBTYPE", null); 
			resultRow.put("OPTIONAL_FLAG", null); 
			resultRow.put("ORIENTATION_FLAG", null); 
			resultRow.put("CROSS_ORDER_FLAG", null); 
			resultRow.put("ITEM_DAT_COL_STATUS", null); 
			resultRow.put("SKIP_STATUS", null); 
			resultRow.put("ACTUAL_QTY", null); 
			resultRow.put("PART_NO_DISP", null); 
			resultRow.put("PART_STATUS_DISP", null); 
			resultRow.put("SERIAL_OPER_STATUS", null); 
			resultRow.put("ALT_MODE_STATUS", null); 
			resultRow.put("PART_EXISTS", null); 
			resultRow.put("LOT_PLANNED_QTY", null); 
			resultRow.put("SECURITY_GROUP", null);
			resultRow.put("SHOW_ACK_ALL_BUTTON", null); 
			resultRow.put("SHOW_ACK_BUTTON", null);
			resultRow.put("REF_ID", null);
			resultRow.put("GRID_STATUS", null); 
			resultRow.put("PART_LINE_NO", null); 
			resultRow.put("BOM_LINE_NO", null); 
			resultRow.put("COMPLETE_QTY", null); 
			resultRow.put("CALCULATED_QTY", null); 
			resultRow.put("UPDT_USERID", null); 
			resultRow.put("TIME_STAMP", null);
			returnList.add(resultRow);
		}
		return returnList;
	}

	@SuppressWarnings(
	{ "PMD.BooleanInstantiation", "PMD.AvoidInstantiatingObjectsInLoops" })
	protected String selectAcknowledgeFlag(String orderId, Number operationKey, Number stepKey, String referenceId,
			String groupJobNo)
	{
		// Both global parameters default to "N" when the parameter is not found.
		String forceRefPartAckFlag = "N";
		try
		{
			forceRefPartAckFlag = orderDao.selectSupercedeGlobalParameterValue("FOUNDATION",
					"FORCE_REFERENCE_PART_ACK_FLAG");
		}
		catch (EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		String forceUserRemovePartAckFlag = "N";
		try
		{
			forceUserRemovePartAckFlag = orderDao.selectSupercedeGlobalParameterValue("FOUNDATION",
					"FORCE_USE_REMOVE_PART_ACK_FLAG");
		}
		catch (EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		String acknowledgeFlag = "N";
		// Without a group job, the flag is scoped to the order, operation, step and reference.
		// With a group job, orderId and operationKey are not passed.
		if (StringUtils.isEmpty(groupJobNo))
		{
			acknowledgeFlag = operationDao.selectAcknowledgeFlag(orderId, operationKey, stepKey, referenceId,
					forceUserRemovePartAckFlag, forceRefPartAckFlag);
		}
		else
		{
			acknowledgeFlag = operationDao.selectAcknowledgeFlagForGroupJob(stepKey, referenceId,
					forceUserRemovePartAckFlag, forceRefPartAckFlag, groupJobNo);
		}

		return acknowledgeFlag;

	}

	/**
	 * Gets the order operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            40-digit alphanumeric serial ID
	 * @param lotId
	 *            40-digit alphanumeric lot ID
	 * @return null
	 */
	public List selectOrderSerialOperationParts(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId)
	{
		return null;
	}

	/**
	 * Gets the order operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            40-digit alphanumeric serial ID
	 * @param lotId
	 *            40-digit alphanumeric lot ID
	 * @param referenceId
	 *            40-digit alphanumeric reference ID
	 * @return orderOperPartsMasterListMap - List
	 */
	public List selectOrderSerialOperationParts(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String referenceId)
	{
		return selectOrderSerialOperationParts(orderId, operationKey, stepKey, serialId, lotId, referenceId, null);
	}

	/**
	 * Gets the order operation parts for all the units which are associated to the group job
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param serialId
	 *            40-digit alphanumeric serial ID
	 * @param lotId
	 *            40-digit alphanumeric lot ID
	 * @param referenceId
	 *            40-digit alphanumeric reference ID
	 * @return orderOperPartsMasterListMap - List
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.NcssMethodCount", "PMD.ExcessiveMethodLength" })
	public List selectOrderSerialOperationParts(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String referenceId, String groupJobNo)
	{
		List returnList = new ArrayList();
		List list = partDao.selectOrderSerialParts(orderId, operationKey, stepKey, serialId, lotId, referenceId);

		// The acknowledge flag, alteration and serial operation status are read once per call,
		// because they do not depend on the part row.
		String acknowledgeFlag = selectAcknowledgeFlag(orderId, operationKey, stepKey, referenceId, groupJobNo);

		String alterationId = htReferenceText.getAlteration(orderId, operationKey);
		String serialOperationStatus = null;
		try
		{
			serialOperationStatus = serialDao.selectSerialOperationStatus(orderId, operationKey,
					NumberUtils.INTEGER_MINUS_ONE, lotId, serialId);
		}
		catch (EmptyResultDataAccessException exception)
		{
			logger.debug(exception.getMessage(), exception);
		}
		// selectOperationStatus must return a map; its operation status and must-issue flag are
		// shared by every row.
		Map operStatusMap = orderDao.selectOperationStatus(orderId, operationKey, stepKey);

		String operStatus = (String) operStatusMap.get("OPER_STATUS");
		String mustIssuePartsFlag = (String) operStatusMap.get("MUST_ISSUE_PARTS_FLAG");
		String partExists = serialDao.selectPartExists(orderId, operationKey, stepKey, referenceId);
		Map map = null;
		ListIterator it = list.listIterator();

		while (it.hasNext())
		{
			// OBTAINING VALUES FROM MAP OBJECT
			map = (Map) it.next();
			String plannedItemId = (String) map.get("PLND_ITEM_ID");
			String referenceDesignator = (String) map.get("COMP_REF_DES");
			String partDataCollectionId = (String) map.get("PART_DAT_COL_ID");
			Number assignedItemQuantity = (Number) map.get("PLND_ITEM_QTY");
			String optionalFlag = (String) map.get("OPTIONAL_FLAG");
			String orientationFlag = (String) map.get("ORIENTATION_FLAG");
			String partNumber = (String) map.get("COMP_PART_NO");
			String partChange = (String) map.get("COMP_PART_CHG");
			Number completeQuantity = (Number) map.get("COMPLETE_QTY");
			String partDataColletionId = (String) map.get("PART_DAT_COL_ID");

			Number actualQuantity = null;
			try
			{
				actualQuantity = serialOperationOfd.getActualQuantity(orderId, operationKey, stepKey, serialId, lotId,
						plannedItemId, referenceDesignator, partDataCollectionId);
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}

			// Get the Lot Quantity
			Number lotPlannedQuantity = null;
			try
			{
				lotPlannedQuantity = lot.getLotPlannedQuantity(orderId, lotId, assignedItemQuantity, null);
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}
			// ACTUAL_QTY is replaced only when an actual quantity is found. Otherwise the row
			// keeps the value from the part query.
			if (actualQuantity != null)
			{
				map.put("ACTUAL_QTY", actualQuantity.doubleValue());
			}
			String orderControl = orderDetails.orderControl(orderId);
			// The order control is read again for every row. It must not be null. SERIAL1,
			// SERIAL-LOT1 and any other SERIAL value use the planned item quantity, which must
			// then not be null.
			if (orderControl.startsWith("SERIAL")) // For all the SERIAL Controls
			{
				map.put("LOT_PLANNED_QTY", new Double(assignedItemQuantity.doubleValue()));
			}
			else
			{
				map.put("LOT_PLANNED_QTY", lotPlannedQuantity == null ? null : new Double(lotPlannedQuantity.doubleValue()));
			}
			String skipStatus = null;
			try
			{
				if (StringUtils.isNotEmpty(groupJobNo))
				{
					// For a group job, the status comes from the part-level query for the current
					// user. Otherwise it comes from the data-collection status of the part
					// collection.
					skipStatus = partDao.selectPartDataCollectionStatus(orderId, operationKey, stepKey, plannedItemId,
							referenceDesignator, partDataCollectionId, ContextUtil.getUsername(), groupJobNo);
				}
				else
				{
					skipStatus = dataCollection.getPartDataCollectionStatus(orderId, operationKey, stepKey,
							partDataColletionId);
				}
			}
			catch (EmptyResultDataAccessException exception)
			{
				logger.debug(exception.getMessage(), exception);
			}
			// An optional part that is still INCOMPLETE is shown as SKIP.
			if (SoluminaUtils.stringEquals(optionalFlag, "Y")
					&& SoluminaUtils.stringEquals(skipStatus, "INCOMPLETE"))
			{
				skipStatus = "SKIP";
			}
			map.put("SKIP_STATUS", skipStatus);

			// Replace the ORIENTATION_FLAG values with user-readable texts
			if (SoluminaUtils.stringEquals(orientationFlag, "U"))
			{
				orientationFlag = "Unit Centric";
			}
			else if (SoluminaUtils.stringEquals(orientationFlag, "D"))
			{
				orientationFlag = "Data Collection Centric";
			}
			else
			{
				orientationFlag = null;
			}
			map.put("ORIENTATION_FLAG", orientationFlag);

			// /////////////////////////////////////////////////////////////
			// set the hyper text / launch dockable
			// /////////////////////////////////////////////////////////////
			String params = "ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + ",STEP_KEY=" + stepKey.toString()
					+ ",ITEM_ID=" + plannedItemId + ",PART_CHG=" + wrapUtils.wrapValue(partChange) + ",REF_DES="
					+ wrapUtils.wrapValue(referenceDesignator) + ",PART_DAT_COL_ID=" + (String) map.get("PART_DAT_COL_ID");
			String udvLink = event.linkUdv("MFI_56340D843CBA2963E0440003BA041A64", "Insert", partNumber, "HYPERTEXT",
					"PALEYELLOW", "BLACK", params);

			map.put("PART_NO_DISP", udvLink);
			String partDcStatusDisplay = null;

			// Display PENDING while the part data collection is not ok to work or the operation is closed
			boolean datColOk = operation.checkDatColOkToWork(orderId, operationKey, stepKey, serialId, lotId,
					partDataColletionId, null, "PART", null);
			// A closed operation shows PENDING even when data collection would be allowed.
			if (!datColOk || SoluminaUtils.stringEquals(operStatus, "CLOSE"))
			{
				partDcStatusDisplay = "PENDING";
			}

			map.put("PART_STATUS_DISP", partDcStatusDisplay);

			map.put("ALT_MODE_STATUS", alterationId);
			map.put("SERIAL_OPER_STATUS", serialOperationStatus);
			map.put("PART_EXISTS", partExists);
			map.put("REF_DES", referenceDesignator);
			map.put("SHOW_ACK_ALL_BUTTON", acknowledgeFlag);
			map.put("SHOW_ACK_BUTTON", acknowledgeFlag);
			map.put("MUST_ISSUE_PARTS_FLAG", mustIssuePartsFlag);
			map.put("COMPLETE_QTY", completeQuantity);
			map.put("CALCULATED_QTY", actualQuantity);

			returnList.add(map);

		}// end while

		if (returnList.isEmpty())
		{ // if no rows retrieved
			map = new ResultSetMetaDataHashMap();
			map.put("PART_ACTION",  null);
			map.put("PART_DAT_COL_ID",  null);
			map.put("COMP_PART_NO",  null);
			map.put("COMP_PART_CHG",  null);
			map.put("COMP_REF_DES",  null);
			map.put("COMP_UOM",  null);
			map.put("ASGND_ITEM_ID",  null);
			map.put("ALT_COMP_PART_NO",  null);
			map.put("ALT_COMP_PART_CHG",  null);
			map.put("PLND_ITEM_QTY",  null);
			map.put("PLND_ITEM_ID",  null);
			map.put("OVER_CONSUMPTION_FLAG",  null);
			map.put("SERIAL_FLAG",  null);
			map.put("LOT_FLAG",  null);
			map.put("SPOOL_FLAG",  null);
			map.put("EXP_FLAG",  null);
			map.put("REF_DES_PREF_RANK",  null);
			map.put("OPT_DC1_FLAG",  null);
			map.put("OPT_DC2_FLAG",  null);
			map.put("OPT_DC3_FLAG",  null);
			map.put("OPT_DC4_FLAG",  null);
			map.put("ITEM_TYPE",  null);
			map.put("ITEM_SUBTYPE",  null);
			map.put("PART_TITLE",  null);
			map.put("OPTIONAL_FLAG",  null);
			map.put("ORIENTATION_FLAG",  null);
			map.put("CROSS_ORDER_FLAG",  null);
			map.put("ITEM_DAT_COL_STATUS",  null);
			map.put("ACTUAL_QTY",  null);
			map.put("LOT_PLANNED_QTY",  null);
			map.put("SKIP_STATUS",  null);
			map.put("ORIENTATION_FLAG",  null);
			map.put("PART_NO_DISP",  null);
			map.put("PART_STATUS_DISP",  null);
			map.put("ALT_MODE_STATUS",  null);
			map.put("SERIAL_OPER_STATUS",  null);
			map.put("PART_EXISTS",  null);
			map.put("REF_DES",  null);
			map.put("SECURITY_GROUP",  null);
			map.put("PART_LINE_NO",  null);
			map.put("UID_ITEM_FLAG",  null);
			map.put("SHOW_ACK_ALL_BUTTON",  null);
			map.put("BOM_LINE_NO",  null);
			map.put("COMPLETE_QTY",  null);
			map.put("CALCULATED_QTY",  null);
			map.put("REPLACEMENT_PART_NO",  null);
			map.put("REPLACEMENT_PART_CHG",  null);
			map.put("UCF_PLAN_ITEM_VCH14",  null);
			map.put("UPDT_USERID",  null);
			map.put("TIME_STAMP",  null);
			returnList.add(map);
		}

		return returnList;
	}

	/**
	 * Returns the item data collection status of the unit, PENDING when none is found.
	 *  
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param lotId
	 * @param serialId
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @return status
	 */
	public String serialDataCollectionStatus(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String plannedItemId, String referenceDesignator)
	{
		// plannedItemId and referenceDesignator are not passed to the query; null is sent in their
		// place.
		String result = partDao.selectItemDataCollectionStatus(orderId, operationKey, stepKey, lotId, serialId, null);
		if (StringUtils.isEmpty(result))
		{
			result = "PENDING";
		}
		return result;
	}

	/**
	 * Gets the order operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param referenceId
	 *            40-digit alphanumeric reference ID
	 * @return orderOperationPartsMasterListMap - List
	 */
	public List selectOrderOperationPartsInfo(String orderId, Number operationKey, Number stepKey, String referenceId)
	{
		return selectOrderOperationPartsInfo(orderId, operationKey, stepKey, referenceId, null, null);
	}

	/**
	 * Gets the order operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param referenceId
	 *            40-digit alphanumeric reference ID
	 * @return orderOperationPartsMasterListMap - List
	 */
	public List selectOrderOperationPartsInfo(String orderId, Number operationKey, Number stepKey, String referenceId,
			String consolidatedList, String navigationLevel)
	{
		return selectOrderOperationPartsInfo(orderId, operationKey, stepKey, referenceId, consolidatedList,
				navigationLevel, null, null);
	}

	/**
	 * Gets the order operation parts.
	 * 
	 * @param orderId
	 *            10-digit numeric order ID
	 * @param operationKey
	 *            operation key
	 * @param stepKey
	 *            step key
	 * @param referenceId
	 *            40-digit alphanumeric reference ID
	 * @return orderOperationPartsMasterListMap - List
	 */
	@SuppressWarnings(
	{ "PMD.NcssMethodCount", "PMD.ExcessiveMethodLength" })
	public List selectOrderOperationPartsInfo(String orderId, Number operationKey, Number stepKey, String referenceId,
			String consolidatedList, String navigationLevel, String whereClause, String groupJobNo)
	{
		List resultList = new ArrayList();
		String forceRefPartAckFlag = "N";
		try
		{
			forceRefPartAckFlag = orderDao.selectSupercedeGlobalParameterValue("FOUNDATION",
					"FORCE_REFERENCE_PART_ACK_FLAG");
		}
		catch (EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		String forceUserRemovePartAckFlag = "N";
		try
		{
			forceUserRemovePartAckFlag = orderDao.selectSupercedeGlobalParameterValue("FOUNDATION",
					"FORCE_USE_REMOVE_PART_ACK_FLAG");
		}
		catch (EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		Map orderDescription = orderDao.selectOrderDetails(orderId);
		String operationOverlapFlag = (String) orderDescription.get("OPERATION_OVERLAP_FLAG");
		// "Master" chooses the query by navigation level and does not pass referenceId. Any other
		// value queries the given step and reference directly.
		if (SoluminaUtils.stringEquals(consolidatedList, "Master"))
		{
			resultList = getPartInformation(orderId, operationKey, stepKey, navigationLevel, whereClause, groupJobNo,
					resultList, forceRefPartAckFlag, forceUserRemovePartAckFlag, operationOverlapFlag);
		}
		else
		{
			resultList = partDao.selectPartInformation(orderId, operationKey, stepKey, referenceId,
					forceUserRemovePartAckFlag, forceRefPartAckFlag, true, true, true, operationOverlapFlag,
					whereClause, groupJobNo);
		}

		String acknowledgeFlag = "";

		if (StringUtils.isEmpty(groupJobNo))
		{
			acknowledgeFlag = operationDao.selectAcknowledgeFlag(orderId, operationKey, stepKey, referenceId,
					forceUserRemovePartAckFlag, forceRefPartAckFlag);
		}
		else
		{
			acknowledgeFlag = operationDao.selectAcknowledgeFlagForGroupJob(stepKey, referenceId,
					forceUserRemovePartAckFlag, forceRefPartAckFlag, groupJobNo);
		}

		// Rows are changed in place. This runs before the placeholder row is added, so the
		// placeholder gets no status columns.
		getPartStatusDetails(orderId, operationKey, stepKey, groupJobNo, resultList, acknowledgeFlag,
				consolidatedList, referenceId, operationOverlapFlag);

		if (resultList.isEmpty())
		{ // if no rows retrieved
			Map map = new ResultSetMetaDataHashMap();
			map.put("ORDER_ID", null);
			map.put("OPER_KEY", null);
			map.put("STEP_KEY", null);
			map.put("PART_DC_STATUS", null); 
			map.put("PART_NO", null); 
			map.put("CALLED_FROM", null); 
			map.put("PART_CHG", null); 
			map.put("PLND_ITEM_QTY", null); 
			map.put("PART_TITLE", null); 
			map.put("REF_DES", null); 
			map.put("REF_DES_PREF_RANK", null); 
			map.put("FIND_NO", null); 
			map.put("PLND_ITEM_ID", null); 
			map.put("SKIP_PLND_ITEM_ID", null); 
			map.put("STANDARD_PART_FLAG", null); 
			map.put("PART_ACTION", null); 
			map.put("ORIENTATION_FLAG", null); 
			map.put("CROSS_ORDER_FLAG", null);
			map.put("ITEM_CATEGORY", null);
			map.put("STORE_LOC", null);
			map.put("UNLOADING_POINT", null);
			map.put("PART_NO_CHG_REFDES", null); 
			map.put("PART_STATUS_DISP", null); 
			map.put("PART_NO_DISP", null); 
			map.put("SKIP_STATUS", null);
			map.put("UOM", null);
			map.put("OPTIONAL_FLAG", null);
			map.put("SERIAL_FLAG", null); 
			map.put("LOT_FLAG", null); 
			map.put("SPOOL_FLAG", null); 
			map.put("EXP_FLAG", null); 
			map.put("OPT_DC1_FLAG", null); 
			map.put("OPT_DC2_FLAG", null); 
			map.put("OPT_DC3_FLAG", null); 
			map.put("OPT_DC4_FLAG", null); 
			map.put("ITEM_TYPE", null); 
			map.put("ITEM_SUBTYPE", null); 
			map.put("REF_ID", null); 
			map.put("IMAGE", null);
			map.put("HIGHLIGHT_PART", null); 
			map.put("SLIDE_ID", null);
			map.put("SLIDE_EMBEDDED_REF_ID", null);
			map.put("PART_EXISTS", null);
			map.put("OPER_STATUS", null); 
			map.put("REMOVE_ACTION", null); 
			map.put("UTILIZATION_RULE", null);
			map.put("TRACKABLE_FLAG", null);
			map.put("UID_ENTRY_NAME", null); 
			map.put("UID_ITEM_FLAG", null); 
			map.put("PART_DAT_COL_ID", null); 
			map.put("UNIT_TYPE", null); 
			map.put("EFF_FROM", null); 
			map.put("EFF_THRU", null); 
			map.put("EFF_FROM_DATE", null); 
			map.put("EFF_THRU_DATE", null); 
			map.put("SECURITY_GROUP", null); 
			map.put("SHOW_ACK_BUTTON", null); 
			map.put("SERIAL_NO", null); 
			map.put("LOT_NO", null); 
			map.put("SPOOL_NO", null); 
			map.put("EXP_DATE", null); 
			map.put("ORDER_QTY", null); 
			map.put("DISPLAY_LINE_NO", null); 
			map.put("PART_LINE_NO", null); 
			map.put("BOM_LINE_NO", null); 
			map.put("PHANTOM_KIT_PART_NO", null); 
			map.put("COMPLETE_QTY", null); 
			map.put("CALCULATED_QTY", null); 
			map.put("UCF_PLAN_ITEM_NUM5", null); 
			map.put("OPER_NO", null); 
			map.put("STEP_NO", null); 
			map.put("OVER_CONSUMPTION_FLAG", null); 
			map.put("LED_STATUS", null);
			map.put("UCF_PLAN_ITEM_VCH14", null);
			resultList.add(map);
		}

		// This runs after the placeholder is added, so even an empty result returns one row that
		// carries COLLECTED.
		getPartCollectedFlag(orderId, operationKey, stepKey, resultList);

		return resultList;
	}

	@SuppressWarnings("PMD.BooleanInstantiation")
	protected void getPartCollectedFlag(String orderId, Number operationKey, Number stepKey, List resultList)
	{
		// ///////////////////////////////////////////////////////////////////////
		// Getting the shadow unit information from user context
		// ///////////////////////////////////////////////////////////////////////
		Iterator it = resultList.iterator();
		while (it.hasNext())
		{
			Map map = (Map) it.next();
			String partDataCollectionId = (String) map.get("PART_DAT_COL_ID");
			// The unit comes from the current user's session context, not from the arguments. With
			// no unit in context, every row is "N".
			UnitInformation unitInformation = (UnitInformation) ContextUtil.getUser().getContext().get("UnitInformation");
			String collected = "N";

			if (unitInformation != null)
			{
				String serialId = unitInformation.getSerialId();
				String lotId = unitInformation.getLotId();
				String tempOrderId = unitInformation.getOrderId();

				// A unit in context that belongs to another order leaves COLLECTED at "N". When
				// the orders match, operationKey and stepKey must not be null, because they are
				// converted through doubleValue.
				if (SoluminaUtils.stringEquals(tempOrderId, orderId))
				{
					// Instantiate the object for SERIAL_OPER_ITEM_COLLECT primary key
					SerialOperItemsId serialOperItemsId = new SerialOperItemsId(orderId,
							BigDecimal.valueOf(operationKey.doubleValue()), BigDecimal.valueOf(stepKey.doubleValue()),
							lotId, serialId, partDataCollectionId);
					boolean isSerialOperItemCompleted = operationDao.isSerialOperItemCompleted(serialOperItemsId);
					if (isSerialOperItemCompleted)
					{
						collected = "Y";
					}
				}
			}
			map.put("COLLECTED", collected);
		}
	}

	@SuppressWarnings(
	{ "unchecked", "PMD.NPathComplexity", "PMD.ExcessiveMethodLength", "PMD.NcssMethodCount" })
	protected void getPartStatusDetails(String orderId, Number operationKey, Number stepKey, String groupJobNo,
			List resultList, String acknowledgeFlag, String consolidatedQueryType, String referenceId,
			String operationOverlapFlag)
	{
		Map operStatusMap = orderDao.selectOperationStatus(orderId, operationKey, stepKey);
		String operationStatus = (String) operStatusMap.get("OPER_STATUS");
		String mustIssuePartsFlag = (String) operStatusMap.get("MUST_ISSUE_PARTS_FLAG");
		String groupJobStatus = null;

		// Starts as an empty map, so Master rows, which skip the instance-level lookup, pass an
		// empty map rather than null. For Master rows WO_SERIAL_FLAG is also never filled in, so
		// the hold check receives null for it.
		Map<String, List<Map<String, Object>>> instanceLevelPartHoldMap = new HashMap<>();
		// consolidatedQueryType will be 'Master' for master query only.
		if (!SoluminaUtils.stringEquals(consolidatedQueryType, "Master"))
		{
			instanceLevelPartHoldMap = getInstanceLevelPartHoldMap(orderId, operationKey, stepKey, resultList);
		}

		Map<String, Number> itemAlternateCounts = null;

		Iterator result = resultList.iterator();
		Map row = null;
		String ledStatus = StringUtils.EMPTY;
		while (result.hasNext())
		{
			row = (Map) result.next();
			// Get Part Data Collection Status and display "Pending" if it
			// is not collected.
			String partDcStatus = (String) row.get("PART_DC_STATUS");
			String referenceDesignator = (String) row.get("REF_DES");
			String plannedItemId = (String) row.get("PLND_ITEM_ID");
			String serialFlag = (String) row.get("SERIAL_FLAG");
			String lotFlag = (String) row.get("LOT_FLAG");
			String expirationFlag = (String) row.get("EXP_FLAG");
			String spoolFlag = (String) row.get("SPOOL_FLAG");
			String optDC1Flag = (String) row.get("OPT_DC1_FLAG");
			String optDC2Flag = (String) row.get("OPT_DC2_FLAG");
			String optDC3Flag = (String) row.get("OPT_DC3_FLAG");
			String optDC4Flag = (String) row.get("OPT_DC4_FLAG");
			String optionalFlag = (String) row.get("OPTIONAL_FLAG");
			String operStatus = (String) row.get("OPER_STATUS");
			String plannedItemNo = (String) row.get("PART_NO");
			String plannedItemRev = (String) row.get("PART_CHG");
			String partDataCollectionId = (String) row.get("PART_DAT_COL_ID");
			String uidEntryName = (String) row.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) row.get("UID_ITEM_FLAG");
			Number displayLineNumber = (Number) row.get("DISPLAY_LINE_NO");
			Number partLineNo = (Number) row.get("PART_LINE_NO");
			Number completeQuantity = (Number) row.get("COMPLETE_QTY");
			String woSerialFlag = (String) row.get("WO_SERIAL_FLAG");

			// The hold status is worked out for every row, using the instance-level map and the
			// flag that getInstanceLevelPartHoldMap put on the row.
			ledStatus = hold.selectInstalledPartsUnitsHold(plannedItemNo, plannedItemRev, orderId, partDataCollectionId,
					instanceLevelPartHoldMap, woSerialFlag);
			row.put("LED_STATUS", ledStatus);

			// The UID entry name is looked up only when the row has none and UID_ITEM_FLAG is not
			// exactly "N". A null flag still triggers the lookup.
			if (StringUtils.isEmpty(uidEntryName) && !SoluminaUtils.stringEquals(uidItemFlag, "N"))
			{
				uidEntryName = uidEntryDao.selectUidEntryComponentPart(null, null, orderId, operationKey, stepKey, null,
						plannedItemId, referenceDesignator, null, null, null, partDataCollectionId, "OrderPartList");
				row.put("UID_ENTRY_NAME", uidEntryName);
			}
			row.put("MUST_ISSUE_PARTS_FLAG", mustIssuePartsFlag);
			// An incomplete status is shown as PENDING when the operation is closed
			// or the group job is not active.

			groupJobStatus = StringUtils.EMPTY;
			// The group job status is reset for each row and read again for each row. With no
			// group job it stays empty.
			if (StringUtils.isNotEmpty(groupJobNo))
			{
				groupJobStatus = groupJobDao.selectGroupJobStatus(groupJobNo);

			}
			// && binds tighter than ||. The rule is: INCOMPLETE and either (the operation is CLOSE
			// with no group job) or (there is a group job that is not ACTIVE). Only then is the
			// status shown as PENDING.
			if (SoluminaUtils.stringEquals(partDcStatus, "INCOMPLETE")
					&& (SoluminaUtils.stringEquals(operationStatus, "CLOSE") && StringUtils.isEmpty(groupJobNo)
					|| StringUtils.isNotEmpty(groupJobNo) && !SoluminaUtils.stringEquals(groupJobStatus, "ACTIVE")))
			{
				partDcStatus = "PENDING";

			}
			// StringUtils.substring is null-safe and cuts to at most 12 characters. "INCOMPLETE"
			// (10) and "PENDING" (7) pass through whole.
			row.put("PART_DC_STATUS", StringUtils.substring(partDcStatus, 0, 12));

			// This receives partDcStatus after the PENDING conversion above, so the ACK / Collect
			// Data labels are only worked out for rows still INCOMPLETE. The alternate-count map
			// is loaded lazily by the callee and passed back, so it is queried at most once per
			// call.
			itemAlternateCounts = getPartDCStatusToDisplay(orderId, operationKey, stepKey, groupJobNo,
					itemAlternateCounts, row, partDcStatus, serialFlag, lotFlag, expirationFlag, spoolFlag, optDC1Flag,
					optDC2Flag, optDC3Flag, optDC4Flag, operStatus, partDataCollectionId, groupJobStatus);

			// The skip status also starts from the converted value. A row that became PENDING
			// because the operation is closed or the group job is inactive is never marked SKIP.
			String skipStatus = partDcStatus;
			if (SoluminaUtils.stringEquals(optionalFlag, "Y")
					&& SoluminaUtils.stringEquals(skipStatus, "INCOMPLETE"))
			{
				skipStatus = "SKIP";
			}
			row.put("SKIP_STATUS", StringUtils.substring(skipStatus, 0, 50));
			row.put("SHOW_ACK_BUTTON", acknowledgeFlag);

			if (SoluminaUtils.stringEquals(serialFlag, "Y") || SoluminaUtils.stringEquals(lotFlag, "Y")
					|| SoluminaUtils.stringEquals(spoolFlag, "Y") || SoluminaUtils.stringEquals(expirationFlag, "Y"))
			{
				// populate as worked information when order quantity is one
				Number orderQuantity = null;
				orderQuantity = orderDao.selectOrderQuantity(orderId);
				// orderQuantity must not be null. As-worked serial, lot, spool and expiration
				// values are only copied onto the row for a one-unit order. For larger orders
				// these columns keep whatever the query returned.
				if (orderQuantity.intValue() == 1)
				{
					try
					{
						Map asWorkedBomInformation = partDao.selectAsWorkedBomInformation(orderId, operationKey,
								stepKey, partDataCollectionId);
						row.put("SERIAL_NO", (String) asWorkedBomInformation.get("SERIAL_NO"));
						row.put("LOT_NO", asWorkedBomInformation.get("LOT_NO"));
						row.put("SPOOL_NO", asWorkedBomInformation.get("SPOOL_NO"));
						row.put("EXP_DATE", (Date) asWorkedBomInformation.get("EXP_DATE"));
						row.put("ORDER_QTY", orderQuantity);
					}
					catch (Exception ex) // No data found
					{
						logger.debug(ex.getMessage(), ex);
					}
				}
			}
			row.put("COMPLETE_QTY", completeQuantity);
			// The collected quantity is only queried for orders that allow operation overlap.
			// Otherwise CALCULATED_QTY keeps its query value.
			if ("Y".equals(operationOverlapFlag))
			{
				Number actualQuantity = partDao.selectPartCollectedQuantity(orderId, operationKey, stepKey,
						partDataCollectionId);
				row.put("CALCULATED_QTY", actualQuantity);
			}
		}// end of while loop

	}

	private Map<String, List<Map<String, Object>>> getInstanceLevelPartHoldMap(String orderId, Number operationKey,
			Number stepKey, List<Map<String, Object>> resultList)
	{

		Map<String, List<Map<String, Object>>> instanceLevelPartHoldMap = null;

		List<String> partDatColIdList = new ArrayList<String>();
		String partDatColIdString = null;

		// One item lookup runs per row. As a side effect, WO_SERIAL_FLAG is written into every
		// row, and getPartStatusDetails later reads that value for the hold check.
		// selectItemDescription must return a map for every row's part number and change.
		resultList.forEach(map -> {

			String partDatColIdLocal = (String) map.get("PART_DAT_COL_ID");
			String plannedItemNo = (String) map.get("PART_NO");
			String plannedItemRev = (String) map.get("PART_CHG");

			Map itemSerialInfoMap = itemDao.selectItemDescription(plannedItemNo, plannedItemRev);
			String serialFlag = (String) itemSerialInfoMap.get("WO_SERIAL_FLAG");
			map.put("WO_SERIAL_FLAG", serialFlag);
			if (StringUtils.isNotEmpty(partDatColIdLocal) && StringUtils.equalsIgnoreCase(serialFlag, "Y"))
			{
				// Each qualifying id is put in single quotes with embedded quotes doubled, then
				// the ids are joined with commas. Ids P1 and A'1 become 'P1','A''1'. Only rows
				// with a data-collection id and a WO_SERIAL_FLAG of Y (any case) are included.
				partDatColIdList.add("'" + StringUtils.replace(partDatColIdLocal, "'", "''") + "'");
			}

		});

		partDatColIdString = String.join(",", partDatColIdList);

		// When no row qualifies, no query runs and null is returned. The caller's empty map is
		// then replaced by null, and that null is what goes to the hold lookup.
		if (!partDatColIdString.isEmpty())
		{

			instanceLevelPartHoldMap = partDao.selectInstalledPartsUnitsHold(orderId, operationKey, stepKey,
					partDatColIdString);

		}
		return instanceLevelPartHoldMap;
	}

	@SuppressWarnings(
	{ "PMD.ExcessiveParameterList", "PMD.AvoidInstantiatingObjectsInLoops", "PMD.CyclomaticComplexity",
			"PMD.BooleanInstantiation", "PMD.EmptyIfStmt" })
	protected Map<String, Number> getPartDCStatusToDisplay(String orderId, Number operationKey, Number stepKey,
			String groupJobNo, Map<String, Number> itemAlternateCounts, Map row, String partDcStatus, String serialFlag,
			String lotFlag, String expirationFlag, String spoolFlag, String optDC1Flag, String optDC2Flag,
			String optDC3Flag, String optDC4Flag, String operStatus, String partDataCollectionId,
			String groupJobStatus)
	{
		String partStatusDisplay = partDcStatus;

		// A cancelled operation shows PENDING before the INCOMPLETE check runs. A group job that
		// is not ACTIVE overrides every other outcome further down.
		if (SoluminaUtils.stringEquals(operStatus, "CANCEL"))
		{
			partStatusDisplay = "PENDING";
		}
		else if (SoluminaUtils.stringEquals(partStatusDisplay, "INCOMPLETE"))
		{
			// Acknowledge is only possible when none of the serial, lot, expiration, spool or four
			// optional data-collection flags is "Y". Any one of them forces "Collect Data",
			// whatever the alternate count is.
			if (!SoluminaUtils.stringEquals(serialFlag, "Y") && !SoluminaUtils.stringEquals(lotFlag, "Y")
					&& !SoluminaUtils.stringEquals(expirationFlag, "Y") && !SoluminaUtils.stringEquals(spoolFlag, "Y")
					&& !SoluminaUtils.stringEquals(optDC1Flag, "Y") && !SoluminaUtils.stringEquals(optDC2Flag, "Y")
					&& !SoluminaUtils.stringEquals(optDC3Flag, "Y") && !SoluminaUtils.stringEquals(optDC4Flag, "Y"))
			{
				if (itemAlternateCounts == null)
				{
					// Alternate counts of all part data collections of the operation step, keyed by
					// part data collection id
					itemAlternateCounts = operationDao.selectOrderItemAlternateCounts(orderId, operationKey, stepKey,
							"Y");
				}
				// A missing count is treated as 0. With counts {P1: 3, P2: 1}, P1 shows "Collect
				// Data", while P2 and any id not in the map show ACK. Fewer than two alternates
				// means there is nothing to choose, so a plain acknowledge is offered.
				Number n = itemAlternateCounts.get(partDataCollectionId);
				int itemAlternateCount = (n == null ? 0 : n.intValue());
				if (itemAlternateCount < 2)
				{
					// We need to display 'Acknowledge'
					partStatusDisplay = "Acknowledge";
				}
				else
				{
					partStatusDisplay = "Collect Data";
				}
			}
			else
			{
				partStatusDisplay = "Collect Data";
			}

			if (SoluminaUtils.stringEquals(partStatusDisplay, "Acknowledge"))
			{
				partStatusDisplay = "ACK";
			}
		}
		if (StringUtils.isNotEmpty(groupJobNo) && (!StringUtils.equalsIgnoreCase(groupJobStatus, "ACTIVE")))
		{
			partStatusDisplay = "PENDING";
		}

		row.put("PART_STATUS_DISP", StringUtils.substring(partStatusDisplay, 0, 50));
		return itemAlternateCounts;
	}

	@SuppressWarnings("unchecked")
	protected List getPartInformation(String orderId, Number operationKey, Number stepKey, String navigationLevel,
			String whereClause, String groupJobNo, List resultList, String forceRefPartAckFlag,
			String forceUserRemovePartAckFlag, String operationOverlapFlag)
	{
		// An unknown or null navigation level returns the list that was passed in unchanged, which
		// the caller supplies empty. The three booleans widen the scope, from the whole order up
		// to a single step.
		if (SoluminaUtils.stringEquals(navigationLevel, "ORDER_NO"))
		{
			resultList = partDao.selectPartInformation(orderId, null, null, null, forceUserRemovePartAckFlag,
					forceRefPartAckFlag, false, false, false, operationOverlapFlag, whereClause, groupJobNo);
		}
		else if (SoluminaUtils.stringEquals(navigationLevel, "OPER_NO"))
		{
			resultList = partDao.selectPartInformation(orderId, operationKey, null, null, forceUserRemovePartAckFlag,
					forceRefPartAckFlag, true, false, false, operationOverlapFlag, whereClause, groupJobNo);
		}
		else if (SoluminaUtils.stringEquals(navigationLevel, "STEP_NO"))
		{
			resultList = partDao.selectPartInformation(orderId, operationKey, stepKey, null, forceUserRemovePartAckFlag,
					forceRefPartAckFlag, true, true, false, operationOverlapFlag, whereClause, groupJobNo);
		}
		return resultList;
	}

	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.AvoidInstantiatingObjectsInLoops", "PMD.ExcessiveMethodLength" })
	public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag)
	{
		return selectPartDataCollectionUnitMatrix(orderId, operationKey, stepKey, partDataCollectionId,
				orderControlType, orderNo, lotNo, serialNo, crossOrderFlag, null);
	}

	public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag, String calledFrom)
	{
		String serialsList = null;
		// Set the ; seperated list
		serialsList = getSerialList(orderControlType, orderNo, lotNo, serialNo);
		// The NEXT_TASK override applies only when the context entry matches this order and
		// operation and was set from the order NEXT control. getOperKey and operationKey must not
		// be null when the orders match.
		UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		if(tempOrderCtrlNextInfo != null && SoluminaUtils.stringEquals(tempOrderCtrlNextInfo.getOrderId(), orderId) && tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue() && tempOrderCtrlNextInfo.isFromOrderNextCtrl())
		{
			/*
			 * When user comes from the NEXT button, context set as NEXT_TASK.
			 */
			
			calledFrom = "NEXT_TASK";
		}
		List componentPartList = partDao.selectPartDataCollectionUnitMatrix(orderId, operationKey, stepKey,
				partDataCollectionId, orderControlType, serialsList, crossOrderFlag, calledFrom);

		Iterator componentPartIterator = componentPartList.listIterator();
		Map orderDetailMap = orderDao.selectOrderDetails(orderId);
		String asgndWorkLoc = (String) orderDetailMap.get("ASGND_WORK_LOC");
		String itemId=(String) orderDetailMap.get("ITEM_ID");
		while (componentPartIterator.hasNext())
		{
			Map componentPartMap = (Map) componentPartIterator.next();
			String compSerialFlag = (String) componentPartMap.get("SERIAL_FLAG");
			String compSerialNo = (String) componentPartMap.get("COMP_SERIAL_NO");
			String compRefDes = (String) componentPartMap.get("COMP_REF_DES");
			String serialId = (String) componentPartMap.get("SERIAL_ID");
			String lotId = (String) componentPartMap.get("LOT_ID");
			String plannedItemId = (String) componentPartMap.get("PLND_ITEM_ID");
			String partAction = (String) componentPartMap.get("PART_ACTION");

			if (componentPartMap.get("EXP_DATE") != null)
			{
				// The date is formatted with the session's short date pattern. EXP_DATE changes
				// from a Date to a String in the returned row.
				SimpleDateFormat dateFormat = new SimpleDateFormat(SoluminaUtils.getParameters()
						.getClientSessionParameter("@ShortDateFormat"));
				// Do the date formatting
				String expDate = dateFormat.format((Date) componentPartMap.get("EXP_DATE"));
				componentPartMap.put("EXP_DATE", expDate);
			}
			// The returned map becomes the loop variable, but it is not put back into the list. A
			// subclass that returns a different map loses its changes and the WORK_LOC set below.
			// Changes must be made to the given map in place.
			componentPartMap = setDefaultWarehouseIdInComponentPartMap(componentPartMap, orderId, serialId, lotId,
					plannedItemId, compRefDes);

			// A part that is not an 'as worked' part has no 'as_worked_bom_id'; its alternate component
			// fields would show misleading data, so they are cleared when it is not an assigned planned part.
			String asWorkedBOMId = (String) componentPartMap.get("AS_WORKED_BOM_ID");

			// If asWorkedId is not populated and it is not assigned planned part then we need to make the alternate part
			// info as null.
			if (asWorkedBOMId == null || StringUtils.isEmpty(asWorkedBOMId))
			{
				// A row with no as-worked BOM id keeps its alternate part only if it is an
				// assigned planned part. Otherwise the alternate fields are cleared.
				boolean isAssignedPart = partDao.checkForAssignedPlannedPart(orderId, operationKey, stepKey,
						plannedItemId);
				// It is not an assigned planned part then clear the alternate parts info.
				if (!isAssignedPart)
				{
					componentPartMap.put("ALT_COMP_PART_NO", null);
					componentPartMap.put("ALT_COMP_PART_CHG", null);
				}
			}
			componentPartMap.put("WORK_LOC", asgndWorkLoc);
			// Propose a new unit number for serialized components that are not removed and have no serial yet
			if (SoluminaUtils.stringEquals(compSerialFlag, "Y")
					&& !SoluminaUtils.stringEquals(partAction, StringUtils.upperCase("Remove"))
					&& StringUtils.isEmpty(compSerialNo))
			{
				// A blank reference designator is looked up as "N/A".
				compRefDes = StringUtils.defaultIfEmpty(compRefDes, "N/A");
				// itemId is the order's own item from the order details, not the component's item.
				String newUnitNo = partDao.selectNewUnitNo(serialId, lotId, itemId, plannedItemId, compRefDes);
				componentPartMap.put("COMP_SERIAL_NO", newUnitNo);
			}
		} // END OF LOOP

		if (componentPartList.isEmpty())
		{
			setEmptyComponentPartList(componentPartList);
		}
		return componentPartList;
	}

	protected String getSerialList(String orderControlType, String orderNo, String lotNo, String serialNo)
	{
		String serialsList;
		// NONE uses the order number, LOT and LOT1 use the lot number, and every other value uses
		// the serial number, including SERIAL1, SERIAL-LOT1 and null.
		if ("NONE".equals(orderControlType))
		{
			serialsList = orderNo;
		}
		else if ("LOT".equals(orderControlType))
		{
			serialsList = lotNo;
		}
		else if ("LOT1".equals(orderControlType))
		{
			serialsList = lotNo;
		}
		else
		{
			serialsList = serialNo;
		}
		return serialsList;
	}

	@SuppressWarnings("unchecked")
	protected void setEmptyComponentPartList(List componentPartList)
	{
		Map map = new HashMap();
		map.put("OPER_KEY", null);
		map.put("STEP_KEY", null);
		map.put("ORDER_NO", null);
		map.put("OPER_NO", null);
		map.put("LOT_ID", null);
		map.put("ITEM_DAT_COL_STATUS", null);
		map.put("STEP_NO", null);
		map.put("LOT_NO", null);
		map.put("SERIAL_NO", null);
		map.put("PLND_ITEM_QTY", null);
		map.put("ACTUAL_QTY", null);
		map.put("SERIAL_ID", null);
		map.put("ALT_COMP_PART_NO", null);
		map.put("ALT_COMP_PART_CHG", null);
		map.put("ASGND_ITEM_ID", null);
		map.put("OLD_ASGND_ITEM_ID", null);
		map.put("COMP_PART_NO", null);
		map.put("COMP_PART_CHG", null);
		map.put("PLND_ITEM_ID", null);
		map.put("REF_DES", null);
		map.put("COMP_REF_DES", null);
		map.put("SERIAL_FLAG", null);
		map.put("EXP_FLAG", null);
		map.put("LOT_FLAG", null);
		map.put("SPOOL_FLAG", null);
		map.put("COMP_SERIAL_NO", null);
		map.put("COMP_LOT_NO", null);
		map.put("EXP_DATE", null);
		map.put("SPOOL_NO", null);
		map.put("SHOW_ACK_FLAG", null);
		map.put("ACK_FLAG", null);
		map.put("UOM", null);
		map.put("ITEM_TYPE", null);
		map.put("ITEM_SUBTYPE", null);
		map.put("PART_TITLE", null);
		map.put("PART_NOTES", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("ACTION", null);
		map.put("COMMENTS", null);
		map.put("OPT_DC1_VALUE", null);
		map.put("OPT_DC2_VALUE", null);
		map.put("OPT_DC3_VALUE", null);
		map.put("OPT_DC4_VALUE", null);
		map.put("OPT_DC1_FLAG", null);
		map.put("OPT_DC2_FLAG", null);
		map.put("OPT_DC3_FLAG", null);
		map.put("OPT_DC4_FLAG", null);
		map.put("BUTTON_FLAG", null);
		map.put("PART_ACTION", null);
		map.put("CALLED_FROM", null);
		map.put("AS_WORKED_BOM_ID", null);
		map.put("UCF_ASWRKD_BOM_VCH1", null);
		map.put("UCF_ASWRKD_BOM_VCH2", null);
		map.put("UCF_ASWRKD_BOM_VCH3", null);
		map.put("UCF_ASWRKD_BOM_VCH4", null);
		map.put("UCF_ASWRKD_BOM_VCH5", null);
		map.put("UCF_ASWRKD_BOM_VCH6", null);
		map.put("UCF_ASWRKD_BOM_VCH7", null);
		map.put("UCF_ASWRKD_BOM_VCH8", null);
		map.put("UCF_ASWRKD_BOM_VCH9", null);
		map.put("UCF_ASWRKD_BOM_VCH10", null);
		map.put("UCF_ASWRKD_BOM_VCH11", null);
		map.put("UCF_ASWRKD_BOM_VCH12", null);
		map.put("UCF_ASWRKD_BOM_VCH13", null);
		map.put("UCF_ASWRKD_BOM_VCH14", null);
		map.put("UCF_ASWRKD_BOM_VCH15", null);
		map.put("UCF_ASWRKD_BOM_NUM1", null);
		map.put("UCF_ASWRKD_BOM_NUM2", null);
		map.put("UCF_ASWRKD_BOM_NUM3", null);
		map.put("UCF_ASWRKD_BOM_NUM4", null);
		map.put("UCF_ASWRKD_BOM_NUM5", null);
		map.put("UCF_ASWRKD_BOM_DATE1", null);
		map.put("UCF_ASWRKD_BOM_DATE2", null);
		map.put("UCF_ASWRKD_BOM_DATE3", null);
		map.put("UCF_ASWRKD_BOM_DATE4", null);
		map.put("UCF_ASWRKD_BOM_DATE5", null);
		map.put("UCF_ASWRKD_BOM_FLAG1", null);
		map.put("UCF_ASWRKD_BOM_FLAG2", null);
		map.put("UCF_ASWRKD_BOM_FLAG3", null);
		map.put("UCF_ASWRKD_BOM_FLAG4", null);
		map.put("UCF_ASWRKD_BOM_FLAG5", null);
		map.put("UCF_ASWRKD_BOM_VCH255_1", null);
		map.put("UCF_ASWRKD_BOM_VCH255_2", null);
		map.put("UCF_ASWRKD_BOM_VCH255_3", null);
		map.put("UCF_ASWRKD_BOM_VCH4000_1", null);
		map.put("UCF_ASWRKD_BOM_VCH4000_2", null);
		map.put("STAGING_LOCATION", null);
		map.put("REMOVE_FROM_PART", null);
		map.put("REMOVE_FROM_PART_SERIAL_NO", null);
		map.put("REMOVE_FROM_PART_LOT_NO", null);
		map.put("UID_ITEM_FLAG", null);
		map.put("UID_LABEL", null);
		map.put("CONSTRUCT_TYPE", null);
		map.put("SECURITY_GROUP", null);
		map.put("PART_LINE_NO", null);
		map.put("REMOVE_ACTION", null);
		map.put("CROSS_ORDER_FLAG", null);
		map.put("SKIPPED", null);
		map.put("OPTIONAL_FLAG", null);
		map.put("BOM_LINE_NO", null);
		map.put("REPLACEMENT_PART_NO", null);
		map.put("REPLACEMENT_PART_CHG", null);
		map.put("REPLACE_WITH_DIFF_PART_FLAG", null);
		map.put("RETURN_TO_INVENTORY_FLAG", null);
		map.put("WORK_LOC", null);
		map.put("UCF_PLAN_ITEM_VCH14", null);
		componentPartList.add(map);
	}

	@SuppressWarnings("unchecked")
	public Map setDefaultWarehouseIdInComponentPartMap(Map componentPartMap, String orderId, String serialId,
			String lotId, String plannedItemId, String compRefDes)
	{
		// Hook for subclasses; the map is returned unchanged.
		return componentPartMap;
	}

	/**
	 * This method lists all the components to be issued to a unit. It also caters to the cross order data collection.
	 */
	public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag)
	{
		return selectPartDataCollectionDCMatrix(orderId, operationKey, stepKey, partDataCollectionId, orderControlType,
				orderNo, lotNo, serialNo, crossOrderFlag, null);
	}

	@Override
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.ExcessiveMethodLength", "PMD.NcssMethodCount" })
	public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag, String calledFrom)
	{
		return selectPartDataCollectionDCMatrix(orderId, operationKey, stepKey, partDataCollectionId, orderControlType,
				orderNo, lotNo, serialNo, crossOrderFlag, calledFrom, null, null);
	}

	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.ExcessiveMethodLength", "PMD.NcssMethodCount" })
	public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag, String calledFrom, String groupJobNo, Number unitQty)
	{
		String serialsList = null;
		serialsList = getSerialList(orderControlType, orderNo, lotNo, serialNo);
		UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
		// Same NEXT_TASK override as in selectPartDataCollectionUnitMatrix, with the same non-null
		// requirements on both operation keys.
		if(tempOrderCtrlNextInfo != null && SoluminaUtils.stringEquals(tempOrderCtrlNextInfo.getOrderId(), orderId) && tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue() && tempOrderCtrlNextInfo.isFromOrderNextCtrl())
		{
			/*
			 * When user comes from the NEXT button, context set as NEXT_TASK.
			 */
			
			calledFrom = "NEXT_TASK";
		}
		List componentPartList = partDao.selectPartDataCollectionDCMatrix(orderId, operationKey, stepKey,
				partDataCollectionId, orderControlType, serialsList, crossOrderFlag, calledFrom);

		Iterator componentPartIterator = componentPartList.listIterator();
		Map orderDetailMap = orderDao.selectOrderDetails(orderId);
		String asgndWorkLoc = (String) orderDetailMap.get("ASGND_WORK_LOC");
		while (componentPartIterator.hasNext())
		{
			Map componentPartMap = (Map) componentPartIterator.next();
			String compRefDes = (String) componentPartMap.get("COMP_REF_DES");
			String serialId = (String) componentPartMap.get("SERIAL_ID");
			String lotId = (String) componentPartMap.get("LOT_ID");
			String plannedItemId = (String) componentPartMap.get("PLND_ITEM_ID");
			String partAction = (String) componentPartMap.get("PART_ACTION");
			componentPartMap = setDefaultWarehouseIdInComponentPartMap(componentPartMap, orderId, serialId, lotId,
					plannedItemId, compRefDes);
			componentPartMap.put("WORK_LOC", asgndWorkLoc);
		}

		// Quantities are scaled only for a group job with a unit quantity. Otherwise ACTUAL_QTY
		// keeps its query value.
		if (StringUtils.isNotEmpty(groupJobNo) && (!componentPartList.isEmpty()) && (unitQty != null))
		{
			Iterator componentPartIterator2 = componentPartList.listIterator();
			while (componentPartIterator2.hasNext())
			{
				Map componentPartMap = (Map) componentPartIterator2.next();

				Number plannedQty = (Number) componentPartMap.get("PLND_ITEM_QTY");

				// Worked: planned 2.5 with 4 units gives an ACTUAL_QTY of 10.0. PLND_ITEM_QTY must
				// not be null on any row.
				Number totalUnitQty = plannedQty.doubleValue() * unitQty.doubleValue();
				componentPartMap.put("ACTUAL_QTY", totalUnitQty);

			}

		}

		// Display the components for all units.
		if (SoluminaUtils.stringEquals(crossOrderFlag, "Y"))
		{
			// Cross-unit information is added before the placeholder check, so an empty result's
			// placeholder gets a null CROSS_UNIT_INFO rather than a unit list.
			selectCrossOrderUnitInfo(orderId, operationKey, stepKey, partDataCollectionId, orderControlType, lotNo,
					serialNo, componentPartList);
		}

		if (componentPartList.isEmpty())
		{
			Map map = new HashMap();
			map.put("OPER_KEY", null);
			map.put("STEP_KEY", null);
			map.put("OPER_NO", null);
			map.put("ITEM_DAT_COL_STATUS", null);
			map.put("STEP_NO", null);
			map.put("PLND_ITEM_QTY", null);
			map.put("ACTUAL_QTY", null);
			map.put("SERIAL_ID", null);
			map.put("ALT_COMP_PART_NO", null);
			map.put("ALT_COMP_PART_CHG", null);
			map.put("ASGND_ITEM_ID", null);
			map.put("OLD_ASGND_ITEM_ID", null);
			map.put("COMP_PART_NO", null);
			map.put("COMP_PART_CHG", null);
			map.put("PLND_ITEM_ID", null);
			map.put("REF_DES", null);
			map.put("COMP_REF_DES", null);
			map.put("SERIAL_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("LOT_FLAG", null);
			map.put("SPOOL_FLAG", null);
			map.put("COMP_SERIAL_NO", null);
			map.put("COMP_LOT_NO", null);
			map.put("EXP_DATE", null);
			map.put("SPOOL_NO", null);
			map.put("SHOW_ACK_FLAG", null);
			map.put("ACK_FLAG", null);
			map.put("UOM", null);
			map.put("ITEM_TYPE", null);
			map.put("ITEM_SUBTYPE", null);
			map.put("PART_TITLE", null);
			map.put("PART_NOTES", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("ACTION", null);
			map.put("COMMENTS", null);
			map.put("OPT_DC1_VALUE", null);
			map.put("OPT_DC2_VALUE", null);
			map.put("OPT_DC3_VALUE", null);
			map.put("OPT_DC4_VALUE", null);
			map.put("OPT_DC1_FLAG", null);
			map.put("OPT_DC2_FLAG", null);
			map.put("OPT_DC3_FLAG", null);
			map.put("OPT_DC4_FLAG", null);
			map.put("BUTTON_FLAG", null);
			map.put("PART_ACTION", null);
			map.put("CALLED_FROM", null);
			map.put("AS_WORKED_BOM_ID", null);
			map.put("UCF_ASWRKD_BOM_VCH1", null);
			map.put("UCF_ASWRKD_BOM_VCH2", null);
			map.put("UCF_ASWRKD_BOM_VCH3", null);
			map.put("UCF_ASWRKD_BOM_VCH4", null);
			map.put("UCF_ASWRKD_BOM_VCH5", null);
			map.put("UCF_ASWRKD_BOM_VCH6", null);
			map.put("UCF_ASWRKD_BOM_VCH7", null);
			map.put("UCF_ASWRKD_BOM_VCH8", null);
			map.put("UCF_ASWRKD_BOM_VCH9", null);
			map.put("UCF_ASWRKD_BOM_VCH10", null);
			map.put("UCF_ASWRKD_BOM_VCH11", null);
			map.put("UCF_ASWRKD_BOM_VCH12", null);
			map.put("UCF_ASWRKD_BOM_VCH13", null);
			map.put("UCF_ASWRKD_BOM_VCH14", null);
			map.put("UCF_ASWRKD_BOM_VCH15", null);
			map.put("UCF_ASWRKD_BOM_NUM1", null);
			map.put("UCF_ASWRKD_BOM_NUM2", null);
			map.put("UCF_ASWRKD_BOM_NUM3", null);
			map.put("UCF_ASWRKD_BOM_NUM4", null);
			map.put("UCF_ASWRKD_BOM_NUM5", null);
			map.put("UCF_ASWRKD_BOM_DATE1", null);
			map.put("UCF_ASWRKD_BOM_DATE2", null);
			map.put("UCF_ASWRKD_BOM_DATE3", null);
			map.put("UCF_ASWRKD_BOM_DATE4", null);
			map.put("UCF_ASWRKD_BOM_DATE5", null);
			map.put("UCF_ASWRKD_BOM_FLAG1", null);
			map.put("UCF_ASWRKD_BOM_FLAG2", null);
			map.put("UCF_ASWRKD_BOM_FLAG3", null);
			map.put("UCF_ASWRKD_BOM_FLAG4", null);
			map.put("UCF_ASWRKD_BOM_FLAG5", null);
			map.put("UCF_ASWRKD_BOM_VCH255_1", null);
			map.put("UCF_ASWRKD_BOM_VCH255_2", null);
			map.put("UCF_ASWRKD_BOM_VCH255_3", null);
			map.put("UCF_ASWRKD_BOM_VCH4000_1", null);
			map.put("UCF_ASWRKD_BOM_VCH4000_2", null);
			map.put("STAGING_LOCATION", null);
			map.put("SECURITY_GROUP", null);
			map.put("PART_LINE_NO", null);
			map.put("REMOVE_ACTION", null);
			map.put("CROSS_ORDER_FLAG", null);
			map.put("SKIPPED", null);
			map.put("OPTIONAL_FLAG", null);
			map.put("REPLACEMENT_PART_NO", null);
			map.put("REPLACEMENT_PART_CHG", null);
			map.put("REPLACE_WITH_DIFF_PART_FLAG", null);
			map.put("RETURN_TO_INVENTORY_FLAG", null);
			map.put("WORK_LOC", null);
			map.put("CROSS_UNIT_INFO", null);
			map.put("COMP_LOT_FLAG", null);
			componentPartList.add(map);
		} // END of empty list
		return componentPartList;
	}

	/*
	 * This method finds the unit(s) number and order number which are co-related to the serialNo/lotNo param and
	 * returns the appended list of information
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.CommentRequired" })
	protected void selectCrossOrderUnitInfo(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String lotNo, String serialNo, List componentPartList)
	{
		List<String> unitNumbers = new ArrayList();
		String unitInfo = "";
		// A serial list takes priority over a lot list, and "N/A" counts as no list. With neither,
		// the query gets an empty unit list. "S1;S2" becomes [S1, S2].
		if (serialNo != null && !serialNo.isEmpty() && !SoluminaUtils.stringEquals(serialNo, "N/A"))
		{
			unitNumbers = Arrays.asList(serialNo.split(";"));
		}
		else if (lotNo != null && !lotNo.isEmpty() && !SoluminaUtils.stringEquals(lotNo, "N/A"))
		{
			unitNumbers = Arrays.asList(lotNo.split(";"));
		}
		// Use the first part data collection id of the list
		String pdcId = partDataCollectionId.split(";")[0];
		List unitInfoList = serialDao.selectCrossOrderAndSerialInfo(orderId, orderControlType, unitNumbers,
				operationKey, stepKey, pdcId);
		if (unitInfoList != null && !unitInfoList.isEmpty())
		{
			Iterator unitInfoIterator = unitInfoList.iterator();
			Map unitInfoMap = null;
			while (unitInfoIterator.hasNext())
			{
				unitInfoMap = (Map) unitInfoIterator.next();
				// ORDER_NO and UNIT_NO must not be null on any row. Each pair is written as
				// "order,unit;".
				unitInfo += unitInfoMap.get("ORDER_NO").toString() + "," + unitInfoMap.get("UNIT_NO").toString() + ";";
			}
			if (!unitInfo.isEmpty())
			{
				// The last separator is removed: "O1,U1;O2,U2;" becomes "O1,U1;O2,U2".
				unitInfo = unitInfo.substring(0, unitInfo.lastIndexOf(";"));
			}
		} // End of Unit Info not null check

		Iterator componentPartIterator3 = componentPartList.listIterator();
		Map componentPartMap = null;
		// The below loop assigns UnitInfo to all the parts of the grid.
		while (componentPartIterator3.hasNext())
		{
			componentPartMap = (Map) componentPartIterator3.next();
			// Every row gets the same string. When no unit information is found, this is an empty
			// string, not null.
			componentPartMap.put("CROSS_UNIT_INFO", unitInfo);
		}

	}

	/**
	 * This method lists all entries for the 'To'-units column in the part report tab when issuing a part to multiple
	 * units. It searches through Order, Serial and Lot numbers depending on the order control.
	 * 
	 * @param orderId
	 *            OrderID.
	 * @param operationKey
	 *            Operation key
	 * @param stepKey
	 *            Step key
	 * @param orderControl
	 *            Order Control Type
	 * @param orderNumber
	 *            Order no
	 * @param lotNumber
	 *            Lot no
	 * @param serialNumber
	 *            Serial no
	 * @param toOrderNumberList
	 *            To Order no list
	 * @param toLotNumberList
	 *            ToLot no list
	 * @param toSerialNumberList
	 *            To Serial no list
	 * @param partNumber
	 *            Component part no
	 * @param partChange
	 *            Component part change
	 * @param referenceDesignator
	 *            Component ref des
	 * @return
	 */
	@SuppressWarnings("unused")
	public List selectPartDataCollectionUnitMatrixCopy(String orderId, Number operationKey, Number stepKey,
			String orderControl, String orderNumber, String lotNumber, String serialNumber, String toOrderNumberList,
			String toLotNumberList, String toSerialNumberList, String partNumber, String partChange,
			String referenceDesignator)
	{
		return selectPartDataCollectionUnitMatrixCopy(orderId, operationKey, stepKey, orderControl, orderNumber,
				lotNumber, serialNumber, toOrderNumberList, toLotNumberList, toSerialNumberList, partNumber, partChange,
				referenceDesignator, null);
	}

	public List selectPartDataCollectionUnitMatrixCopy(String orderId, Number operationKey, Number stepKey,
			String orderControl, String orderNumber, String lotNumber, String serialNumber, String toOrderNumberList,
			String toLotNumberList, String toSerialNumberList, String partNumber, String partChange,
			String referenceDesignator, String partDataCollectionId)
	{
		String unitNumber = null;
		String toUnitNumberList = null;
		// The unit is picked the same way as in getSerialList. LOT and LOT1 use lots, NONE uses
		// orders, and everything else uses serials. The same choice applies to the matching 'To'
		// list.
		if (SoluminaUtils.stringEquals(orderControl, "LOT1") || SoluminaUtils.stringEquals(orderControl, "LOT"))
		{
			unitNumber = lotNumber;
			toUnitNumberList = toLotNumberList;
		}
		else if (SoluminaUtils.stringEquals(orderControl, "NONE"))
		{
			unitNumber = orderNumber;
			toUnitNumberList = toOrderNumberList;
		}
		else
		{
			unitNumber = serialNumber;
			toUnitNumberList = toSerialNumberList;
		}
		return partDao.selectPartDataCollectionUnitMatrixCopy(orderId, operationKey, stepKey, unitNumber,
				toUnitNumberList, partDataCollectionId, orderControl);
	}

	/**
	 * This method is written in order to display the serial number in dropdown
	 * for the serial column of grid.
	 * 
	 * @param orderId
	 *            : Order Id
	 * @param crossOrderFlag
	 *            : Cross Order flag, can take Y or N values.
	 * @param stepKey
	 *            : stepKey of operation.
	 * @param partDataCollectionId
	 *            : Part Data Collection Id
	 * @param skipFlag
	 *            : Skip Flag has 2 possible values which acts as control to
	 *            display "NA" or unsubmitted/rejected unit serials seperated by
	 *            ";".
	 *            "Y" : the called method should return either "NA" or
	 *            unsubmitted/rejected unit seperated by ";".
	 *            "N" : the called method should return only unsubmitted/rejected
	 *            unit seperated by ";".
	 * @param orderControlType
	 *            : Order control type
	 * @param serialNumber
	 *            : Serial No
	 *            List containing List of unit no's for which serial number is not entered
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.CommentRequired" })
	public List selectPartDataCollectionSerialLookup(String orderId, String crossOrderFlag, Number operationKey,
			Number stepKey, String partDataCollectionId, String skipFlag, String orderControlType, String serialNumber)
	{
		return partDao.selectPartDataCollectionSerialLookup(orderId, crossOrderFlag, operationKey, stepKey,
				partDataCollectionId, skipFlag, orderControlType, serialNumber);
	}

	/**
	 * This method gets the MBOM component part information. It returns the part information of assembly,
	 * if it is having a BOM compoent. All the data that were returned by this method is to be bound to form controls
	 * and/or grid.
	 * 
	 * @param itemId
	 *            : This parameter can be used if your order are having assembly components with sub components and
	 *            when
	 *            user select the assembly in the search-part popup, the sub components list that is the mbom component
	 *            part list should be displayed.
	 *            In that case, the itemId parameter is needed to be currently selected lookup_key.
	 */
	public List selectMbomComponentPartNoLoookup(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String itemId, String manufacturingBomChange, String bomNumber, String whereClause)
	{
		return selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations, itemId,
				manufacturingBomChange, bomNumber, whereClause, null, null);
	}

	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.CommentRequired" })
	public List selectMbomComponentPartNoLoookup(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String itemId, String manufacturingBomChange, String bomNumber, String whereClause,
			String bomId, String compPartNo)
	{
		List resultList = new ArrayList();
		// manufacturingBomChange and bomNumber are not passed to the query; null is sent in the
		// slot after bomId.
		List list = partDao.selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations, itemId,
				bomId, null, whereClause, compPartNo);

		ListIterator result = list.listIterator();
		List planEffList = planDao.selectEffType(planId, planVersion, planRevision, planAlterations);
		while (result.hasNext()) // Retrieve the rows from list and append
		// them to each row of resultList
		{
			Map map = (Map) result.next(); // Implict call to MAP's next method
			// and cast it to Map
			if (planEffList.size() != 0) // Effectivity is specified hence
			// keep only the effective usages
			{
				boolean isCompEffective = plan.isComponentEffectiveForPlan(planEffList, map);
				if (isCompEffective)
				{
					resultList.add(map);
				}
			}
			else
			// Effectivity is not specified hence get all usages
			{
				resultList.add(map);
			}
		}

		if (resultList.isEmpty()) // if no rows retrieved
		{ // add an empty row
			Map row = new ListOrderedMap();
			row.put("PART_NO", null);
			row.put("PART_CHG", null);
			row.put("PART_TITLE", null);
			row.put("ITEM_TYPE ", null);
			row.put("ITEM_SUB_TYPE", null);
			row.put("REF_DES", null);
			row.put("REF_DES_PREF_RANK", null);
			row.put("STOCK_UOM", null);
			row.put("FIND_NO", null);
			row.put("BOM_LINE_NO", null);
			row.put("SERIAL_FLAG", null);
			row.put("LOT_FLAG", null);
			row.put("EXP_FLAG", null);
			row.put("SPOOL_FLAG", null);
			row.put("STANDARD_PART_FLAG", null);
			row.put("UID_ITEM_FLAG", null);
			row.put("UID_ENTRY_NAME", null);
			row.put("PROGRAM", null);
			row.put("WORK_LOC", null);
			row.put("EFF_FROM", null);
			row.put("EFF_THRU", null);
			row.put("EFF_FROM_DATE", null);
			row.put("EFF_THRU_DATE", null);
			row.put("AVAILABLE_QTY", null);
			row.put("ITEM_QTY", null);
			row.put("PLND_ITEM_QTY", null);
			row.put("UNIT_TYPE", null);
			row.put("SECURITY_GROUP", null);
			row.put("PHANTOM_KIT_PART_NO", null);
			row.put("UCF_PLAN_ITEM_NUM5", null);
			row.put("BOM_COMP_ID", null);
			row.put("UCF_PLAN_ITEM_VCH14", null);
			resultList.add(row);
		}
		return resultList;

	}

	/**
	 * This method gets the MBOM component part information. It returns the part
	 * information of assembly, if it is having a BOM component. All the data
	 * that were returned by this method is to be bound to form controls and/or
	 * grid.
	 * 
	 * @param itemId
	 *            : This parameter can be used if your order are having assembly
	 *            components with sub components and when user select the
	 *            assembly in the search-part popup, the sub components list
	 *            that is the mbom component part list should be displayed.
	 *            In that case, the itemId parameter is needed to be currently
	 *            selected lookup_key.
	 */
	public List selectWidMbomComponentPartNoLoookup(String orderId, String itemId, String manufacturingBomChange,
			String bomNumber, String whereClause)
	{
		return selectWidMbomComponentPartNoLoookup(orderId, itemId, manufacturingBomChange, bomNumber, whereClause,
				null, null);
	}

	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.CommentRequired" })
	public List selectWidMbomComponentPartNoLoookup(String orderId, String itemId, String manufacturingBomChange,
			String bomNumber, String whereClause, String bomId, String compPartNo)
	{
		List list = partDao.selectWidMbomComponentPartNoLoookup(orderId, itemId, bomId, null, whereClause, compPartNo);

		if (list.isEmpty()) // if no rows retrieved
		{ // add an empty row
			list = new ArrayList();
			Map row = new ListOrderedMap();

			row.put("PART_NO", null);
			row.put("PART_CHG", null);
			row.put("PART_TITLE", null);
			row.put("ITEM_TYPE ", null);
			row.put("ITEM_SUB_TYPE", null);
			row.put("REF_DES", null);
			row.put("REF_DES_PREF_RANK", null);
			row.put("UOM", null);
			row.put("FIND_NO", null);
			row.put("BOM_LINE_NO", null);
			row.put("SERIAL_FLAG", null);
			row.put("LOT_FLAG", null);
			row.put("EXP_FLAG", null);
			row.put("SPOOL_FLAG", null);
			row.put("STANDARD_PART_FLAG", null);
			row.put("UID_ITEM_FLAG", null);
			row.put("UID_ENTRY_NAME", null);
			row.put("PROGRAM", null);
			row.put("WORK_LOC", null);
			row.put("AVAILABLE_QTY", null);
			row.put("PLND_ITEM_QTY", null);
			row.put("UNIT_TYPE", null);
			row.put("SECURITY_GROUP", null);
			row.put("PHANTOM_KIT_PART_NO", null);
			row.put("UCF_PLAN_ITEM_NUM5", null);
			row.put("BOM_COMP_ID", null);
			row.put("UCF_PLAN_ITEM_VCH14", null);
			list.add(row); // Append the row
		} // END OF EMPTY LIST
		return list;
	}

	/**
	 * Returns the list of parts of a MBOM for an assembly
	 * 
	 * @param orderId
	 * @param operationNumber
	 * @param whereClause
	 * @return
	 */
	public List selectMBOMPartsForTab(String orderId, String operationNumber, String whereClause)
	{
		return selectMBOMPartsForTab(orderId, operationNumber, null, null, null, null, whereClause, null, null, null);
	}

	/**
	 * Returns the list of parts of a MBOM for an assembly
	 * 
	 * @param orderId
	 * @param operationNumber
	 * @param partNumber
	 * @param partChange
	 * @return
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.TooManyFields", "PMD.CommentRequired" })
	public List selectMBOMPartsForTab(String orderId, String operationNumber, String partNumber, String partChange,
			String bomNumber, String bomChange, String whereClause, String bomId, Number operKey, Number stepKey)
	{
		List<Map<String, Object>> list = null;

		// Without a BOM change and with more than one BOM for the order, mark bomId as "N"
		if (StringUtils.isEmpty(bomChange) && partDao.selectBomForWO(orderId) > 1)
		{
			bomId = "N";
		}
		// The item id comes from partNumber and partChange, so the short overload, which passes
		// nulls for both, asks for the item of a null part.
		String itemId=itemDao.selectItemId(partNumber, partChange);
		list=selectMBOMFilteredPartsForTab(orderId, operationNumber, itemId, whereClause, bomId, operKey, stepKey, null, null);
		

		selectEmptyResultListForMBOMPartsTab(bomId, list);

		return list;
	}

	@SuppressWarnings("unchecked")
	protected void selectEmptyResultListForMBOMPartsTab(String bomId, List resultList)
	{
		if (resultList.isEmpty())
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("MBOM_PART_NO", null);
			map.put("MBOM_PART_CHG", null);
			map.put("PART_TITLE", null);
			map.put("COMP_PART_NO", null);
			map.put("COMP_PART_CHG", null);
			map.put("REF_DES", null);
			map.put("FIND_NO", null);
			map.put("LINE_NO", null);
			map.put("QTY", null);
			map.put("MBOM_ITEM_TYPE", null);
			map.put("MBOM_ITEM_SUBTYPE", null);
			map.put("MBOM_PROGRAM", null);
			map.put("MBOM_ITEM_ID", null);
			map.put("REF_DES_PREF_RANK", null);
			map.put("STOCK_UOM", null);
			map.put("UOM", null);
			map.put("ITEM_NOTES", null);
			map.put("OPER_NO", null);
			map.put("STEP_NO", null);
			map.put("STEP_KEY", null);
			map.put("ORDER_ID", null);
			map.put("PART_ACTION", null);
			map.put("PART_NO", null);
			map.put("PART_CHG", null);
			map.put("PLND_ITEM_QTY", null);
			map.put("SERIAL_FLAG", null);
			map.put("LOT_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("SPOOL_FLAG", null);
			map.put("PHANTOM_KIT_FLAG", null);
			map.put("OVER_CONSUMPTION_FLAG", null);
			map.put("OPTIONAL_FLAG", null);
			map.put("CROSS_ORDER_FLAG", null);
			map.put("ORIENTATION_FLAG", null);
			map.put("TOTAL_QTY", null);
			map.put("USE_QTY", null);
			map.put("REMOVE_QTY", null);
			map.put("AVAILABLE_QTY", null);
			map.put("SECURITY_GROUP", null);
			map.put("UCF_MBOM_NUM5", null);
			map.put("STANDARD_PART_FLAG", null);
			map.put("LATEST_COMP_BOM_ID", null);
			map.put("UNIT_TYPE", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("BOM_COMP_ID", null);
			map.put("QTY_AUTHOR_ICON", null);
			map.put("PHANTOM_KIT_PART_NO", null);
			// The ambiguous-BOM warning appears only in the placeholder row, which means only when
			// the filtered list is empty. In every other case the column is "N".
			map.put("WARNING_MESSAGE",
					SoluminaUtils.stringEquals(bomId, "N") ? message.buildMessage("",
							"MFI_F7521BB5E5784EE1BCD3B888B40A6120") : "N");
			map.put("UCF_PLAN_ITEM_VCH14", null);
			resultList.add(map); // Append the row
		} // END OF EMPTY LIST

	}

	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> selectMBOMFilteredPartsForTab(String orderId, String operationNumber, String itemId, String whereClause,
			String bomId, Number operKey, Number stepKey, String parentLineNo, Number itemQty)
	{
		return partDao.selectMBOMFilteredParsForTab(orderId, operationNumber, itemId, whereClause, bomId, operKey, stepKey, parentLineNo, itemQty); 

	}

	/**
	 * Returns the parts removed, installed and replaced on the orders of one end unit, one row per
	 * part number and change with the summed quantities and a RESULT of 1 (more removed), 2 (more
	 * installed or replaced) or 3 (balanced). A null end unit type matches orders without one.
	 * 
	 * @param endUnitNo
	 * @param endUnitType
	 * @param whereClause optional filter on the summed rows
	 * @return
	 */
	public List selectEndUnitComponents(String endUnitNo, String endUnitType, String whereClause)
	{
		return partDao.selectEndUnitComponents(endUnitNo, endUnitType, whereClause);
	}

	/**
	 * Returns the list of parts for an order
	 * 
	 * @param orderId
	 * @param operKey
	 * @param calledFrom
	 * @param whereClause
	 * @return
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.CommentRequired" })
	public List selectOrderPartsInfo(String orderId, Number operKey, String calledFrom, String whereClause)
	{
		// Select all the operations
		List oprList = operationDao.selectOrderOperStepItems(orderId, operKey, calledFrom, whereClause);
		Number stepKey = null;
		String refId = null;
		List resultList = new ArrayList();
		boolean data = false;

		// selectOrderOperationPartsInfo always returns at least one row, using a null-filled
		// placeholder when a step has no parts. So every step adds rows, and data is true whenever
		// the order has at least one step.
		if (!oprList.isEmpty())
		{
			Iterator orderOperIt = oprList.iterator();
			if (orderOperIt.hasNext())
			{
				while (orderOperIt.hasNext())
				{
					Map map = (Map) orderOperIt.next();
					operKey = (Number) map.get("OPER_KEY");
					stepKey = (Number) map.get("STEP_KEY");
					refId = (String) map.get("REF_ID");
					// operKey is overwritten with each row's key, so the caller's operKey only
					// narrows the step query above. The nulls select the non-Master path with no
					// navigation level or group job.
					List tempResultList = selectOrderOperationPartsInfo(orderId, operKey, stepKey, refId, null, null, whereClause, null);
					// Append the result list to the sub function data
					if (!tempResultList.isEmpty())
					{
						Iterator tempResultIt = tempResultList.iterator();
						Map tempResultMap = null;
						while (tempResultIt.hasNext())
						{
							tempResultMap = (Map) tempResultIt.next();
							resultList.add(tempResultMap);
							data = true;
						}
					}
				} // End of inner WHILE
			} // End of first IF

		} // End of Not Empty Check
		// This is reached only when the operation query returns no steps. COLLECTED is set to "N"
		// here directly, because getPartCollectedFlag does not run on this path.
		if (!data) // if no rows retrieved
		{
			Map map = new ResultSetMetaDataHashMap();
			map.put("ORDER_ID", null);
			map.put("OPER_KEY", null);
			map.put("STEP_KEY", null);
			map.put("PART_DC_STATUS", null);
			map.put("PART_NO", null);
			map.put("CALLED_FROM", null);
			map.put("PART_CHG", null);
			map.put("PLND_ITEM_QTY", null);
			map.put("PART_TITLE", null);
			map.put("REF_DES", null);
			map.put("REF_DES_PREF_RANK", null);
			map.put("FIND_NO", null);
			map.put("PLND_ITEM_ID", null);
			map.put("SKIP_PLND_ITEM_ID", null);
			map.put("STANDARD_PART_FLAG", null);
			map.put("PART_ACTION", null);
			map.put("ORIENTATION_FLAG", null);
			map.put("CROSS_ORDER_FLAG", null);
			map.put("ITEM_CATEGORY", null);
			map.put("STORE_LOC", null);
			map.put("UNLOADING_POINT", null);

			map.put("PART_NO_CHG_REFDES", null);
			map.put("PART_STATUS_DISP", null);
			map.put("PART_NO_DISP", null);
			map.put("SKIP_STATUS", null);
			//added the UOM column to bind the data to the grid.
			map.put("UOM", null);
			map.put("OPTIONAL_FLAG", null);
			map.put("SERIAL_FLAG", null);
			map.put("LOT_FLAG", null);
			map.put("SPOOL_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("OPT_DC1_FLAG", null);
			map.put("OPT_DC2_FLAG", null);
			map.put("OPT_DC3_FLAG", null);
			map.put("OPT_DC4_FLAG", null);
			map.put("ITEM_TYPE", null);
			map.put("ITEM_SUBTYPE", null);
			map.put("REF_ID", null);
			map.put("IMAGE", null);
			map.put("HIGHLIGHT_PART", null);
			map.put("SLIDE_ID", null);
			map.put("SLIDE_EMBEDDED_REF_ID", null);
			map.put("PART_EXISTS", null);
			map.put("OPER_STATUS", null);
			map.put("REMOVE_ACTION", null);
			map.put("UTILIZATION_RULE", null);
			map.put("TRACKABLE_FLAG", null);
			map.put("UID_ENTRY_NAME", null);
			map.put("UID_ITEM_FLAG", null);
			map.put("PART_DAT_COL_ID", null);
			map.put("UNIT_TYPE", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("ISSUE_ITEM_STATUS", null);
			map.put("SECURITY_GROUP", null);
			map.put("SHOW_ACK_BUTTON", null);
			map.put("SERIAL_NO", null);
			map.put("LOT_NO", null);
			map.put("SPOOL_NO", null);
			map.put("EXP_DATE", null);
			map.put("ORDER_QTY", null);
			map.put("DISPLAY_LINE_NO", null);
			map.put("PART_LINE_NO", null);
			map.put("UCF_PLAN_ITEM_NUM5", null);
			map.put("COLLECTED", "N");
			map.put("OPER_NO", null);
			map.put("STEP_NO", null);
			map.put("OVER_CONSUMPTION_FLAG", null);
			resultList.add(map); // Append the row

		} // END OF EMPTY LIST

		return resultList;

	}

	/**
	 * Gets the tools list based on the part number.
	 * 
	 * @param orderId
	 * @param operationNumber
	 * @param partNumber
	 * @param partChange
	 * @param whereClause
	 *            - The whereClauce to filter the records specified from GUI.
	 * @return
	 * 
	 */
	@SuppressWarnings(
	{ "unchecked", "PMD.ExcessiveParameterList", "PMD.TooManyMethods", "PMD.ExcessiveMethodLength",
			"PMD.CommentRequired", "PMD.NPathComplexity", "PMD.CyclomaticComplexity" })
	public List selectMBOMToolsForTab(String orderId, String operationNumber, String partNumber, String partChange,
			String whereClause, String bomId, Number operKey)
	{
		List resultList = new ArrayList();
		String warningMessage = "N";

		// First get the ORDER BOM_CHG from the order table. If it exists then
		// handle it normally.
		Map orderInfoMap = orderDao.selectOrderDescription(orderId);

		String bomChange = (String) orderInfoMap.get("MFG_BOM_CHG");

		// The tools tab uses the order's own MFG_BOM_CHG, not a caller value. More than one BOM
		// for the order gives a warning only when that change is blank.
		if (StringUtils.isEmpty(bomChange))
		{
			// If order BOM_CHG is null then see if there are more than one
			// active BOMs in the system
			// for the same part. If so issue a warning message. This check is
			// done only when order bomChg is
			// null.
			int bomCount = partDao.selectBomForWO(orderId);
			if (bomCount > 1)
			{
				warningMessage = message.buildMessage("", "MFI_F7521BB5E5784EE1BCD3B888B40A6120");

			}

		}

		// When there is a warning, no tools are loaded. The single placeholder row then carries
		// the warning text.
		if (SoluminaUtils.stringEquals(warningMessage, "N")) // Process the data if no warning message
		{
			if (StringUtils.isEmpty(operationNumber) && operKey != null)
			{
				// A missing operation number is resolved from the key at operation level (step
				// -1).
				operationNumber = operationDao.selectOperationNumber(orderId, operKey, Integer.valueOf(-1));
			}
			List list = partDao.selectMBOMToolsForTab(orderId, operationNumber, partNumber, partChange, whereClause,
					bomId, operKey);
			ListIterator result = list.listIterator();
			Map map = null;
			while (result.hasNext()) // Retrieve the rows from list and append
			// them to each row of resultList
			{
				map = (Map) result.next(); // Implict call to MAP's next method
				// and cast it to Map
				resultList.add(map);
			}

		}

		if (resultList.isEmpty()) // if no rows retrieved
		{
			Map map = new HashMap();
			map.put("QTY_AUTHOR_ICON", null);
			map.put("MBOM_TOOL_NO", null);
			map.put("MBOM_TOOL_CHG", null);
			map.put("QTY", null);
			map.put("MBOM_ITEM_TYPE", null);
			map.put("MBOM_ITEM_SUBTYPE", null);
			map.put("SOURCE", null);
			map.put("MBOM_PROGRAM", null);
			map.put("MBOM_ITEM_ID", null);
			map.put("STOCK_UOM", null);
			map.put("TOOL_NOTES", null);
			map.put("OPER_NO", null);
			map.put("ORDER_ID", null);
			map.put("TOOL_NO", null);
			map.put("TOOL_REV", null);
			map.put("TOOL_TITLE", null);
			map.put("SERIAL_FLAG", null);
			map.put("EXP_FLAG", null);
			map.put("OVERUSE_FLAG", null);
			map.put("OPTIONAL_FLAG", null);
			map.put("CROSS_ORDER_FLAG", null);
			map.put("ORIENTATION_FLAG", null);

			map.put("AVAILABLE_QTY", null);
			map.put("SECURITY_GROUP", null);
			map.put("STANDARD_PART_FLAG", null);
			map.put("UNIT_TYPE", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("BOM_COMP_TOOL_ID", null);
			map.put("WARNING_MESSAGE", warningMessage);
			resultList.add(map); // Append the row
		} // END OF EMPTY LIST

		return resultList;

	}

	/**
	 * This method lists all the components to be issued to a unit. It also
	 * caters to the cross order data collection.
	 * 
	 * @param orderId
	 *            OrderId
	 * @param operationKey
	 *            Operation Key
	 * @param stepKey
	 *            Step Key
	 * @param partDataCollectionId
	 *            Part Data Collection Id
	 * @param orderControlType
	 *            OrderControl Type of the order. Valid Values are : NONE, LOT1,
	 *            SERIAL1.
	 * @param orderNo
	 *            Order No
	 * @param lotNo
	 *            Lot No
	 * @param serialNo
	 *            Serial No
	 * @param crossOrderFlag
	 *            CrossOrderFlag Value should be 'Y' or 'N'.
	 * @param calledFrom
	 *            Caller context
	 * @param groupJobNo
	 *            Group job number
	 * @return List
	 */
	public List selectPartDataCollectionUnitMatrixPre(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String orderNo, String lotNo, String serialNo,
			String crossOrderFlag, String calledFrom, String groupJobNo)
	{
		List resultList = new ArrayList();

		if (StringUtils.isNotEmpty(groupJobNo))
		{

			List groupJobOrderInfo = partDao.selectGroupJobOrderInfo(groupJobNo);
			Iterator groupJobOrderInfoIterator = groupJobOrderInfo.listIterator();

			while (groupJobOrderInfoIterator.hasNext())
			{

				Map groupJobOrderMap = (Map) groupJobOrderInfoIterator.next();

				String tempOrderId = (String) groupJobOrderMap.get("ORDER_ID");
				String tempOrderNo = (String) groupJobOrderMap.get("ORDER_NO");
				Number tempOperKey = (Number) groupJobOrderMap.get("OPER_KEY");

				String tempOrderControlType = orderDetails.orderControl(tempOrderId);

				List groupJobSerialInfo = partDao.selectGroupJobSerialInfo(groupJobNo, tempOrderId);
				Iterator groupJobSerialInfoIterator = groupJobSerialInfo.listIterator();

				String tempSerialNo = "";
				String tempLotNo = "";

				int serialSize = groupJobSerialInfo.size();
				String[] valueArray = null;
				// No more than 1000 serial numbers go into one call. Larger sets are split into
				// several calls below, and their results are merged.
				int sqlLimit = 1000;
				while (groupJobSerialInfoIterator.hasNext())
				{

					// Iterate all the serial numbers
					Map groupJobSerialMap = (Map) groupJobSerialInfoIterator.next();
					tempLotNo = (String) groupJobSerialMap.get("LOT_NO");
					// Every serial number is followed by ";": rows S1 and S2 give "S1;S2;".
					// tempLotNo keeps only the LOT_NO of the last row read for this order.
					tempSerialNo = tempSerialNo + ((String) groupJobSerialMap.get("SERIAL_NO") + ";");
				} // END OF SERIAL LOOP

				// If the serial list size is not more than 1000
				String[] serialNoList;
				if (serialSize <= sqlLimit)
				{
					serialNoList = new String[1];
					// Each chunk is framed as ";S1;S2;...;", with a separator on both ends. The
					// leading ";" is added here so the single-chunk form matches the form built in
					// the split branch.
					serialNoList[0] = ";" + tempSerialNo;

				}
				else
				// Have to split into multi statements
				{
					valueArray = tempSerialNo.split(";");
					int limitOfSqlStatement = 1000;

					int noOfRemainObj = valueArray.length;

					int sizeIncrement;
					sizeIncrement = 1;
					int multiplyIndex = limitOfSqlStatement;
					// The number of chunks is the length divided by 1000, rounded up. 2500 serials
					// give 2 + 1 = 3 chunks, and exactly 2000 serials give 2 + 0 = 2.
					if (valueArray.length % limitOfSqlStatement == 0)
					{
						sizeIncrement = 0;
					}
					serialNoList = new String[valueArray.length / limitOfSqlStatement + sizeIncrement];
					for (int i = 0; i < serialNoList.length; i++)
					{
						String tempSerialList = ";";
						for (int j = 0; j < limitOfSqlStatement; j++)
						{
							// Worked split of 2500 serials: 2500 % 1000 is not 0, so there are
							// three chunks. The index i * 1000 + j covers 0-999, then 1000-1999,
							// then 2000-2499. multiplyIndex stays at 1000 while
							// limitOfSqlStatement shrinks, so the last chunk starts at the right
							// offset and reads only the entries that remain.
							tempSerialList = tempSerialList + valueArray[i * multiplyIndex + j] + ";";
						}

						noOfRemainObj = noOfRemainObj - limitOfSqlStatement;
						// After each chunk the remaining count drops by 1000. Once fewer than 1000
						// remain, the inner loop is shortened to exactly that many. For 2500
						// serials this gives 2500, then 1500, then 500.
						if (noOfRemainObj < limitOfSqlStatement)
						{
							limitOfSqlStatement = noOfRemainObj;
						}
						serialNoList[i] = tempSerialList;
					} // END OF INNER LOOP

				}

				// Iterating the seperated serial list
				for (int i = 0; i < serialNoList.length; i++)
				{
					// In the group-job path, each order in the group is queried with its own id,
					// operation key, control type and lot. Cross-order is always "N" here. The
					// caller's orderId, operationKey, crossOrderFlag and unit numbers are not
					// used; only stepKey, partDataCollectionId and calledFrom are shared across
					// the orders.
					List tempResultList = selectPartDataCollectionUnitMatrix(tempOrderId, tempOperKey, stepKey,
							partDataCollectionId, tempOrderControlType, tempOrderNo, tempLotNo, serialNoList[i], "N", calledFrom);
					ListIterator tempResultListIterator = tempResultList.listIterator();
					if (tempResultListIterator.hasNext())
					{
						// Add only not null values
						Map map = (Map) tempResultListIterator.next();
						// Only the first row of each result is checked. The placeholder row that
						// selectPartDataCollectionUnitMatrix adds for an empty result has a null
						// OPER_NO, so empty results are dropped instead of adding blank rows to
						// the merged list.
						if (((String) map.get("OPER_NO")) != null)
						{
							resultList.addAll(tempResultList);
						}
					}
				}

			} // End of ORDER LOOP

		}
		else
		{
			resultList = selectPartDataCollectionUnitMatrix(orderId, operationKey, stepKey, partDataCollectionId,
					orderControlType, orderNo, lotNo, serialNo, crossOrderFlag, calledFrom);

		}

		return resultList;

	}

	public void acknowledgeAllEmbeddedPartsPre(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialNumber, String orderNumber, String operationStatus, String orderControlType,
			String OrderSerialflag, String mustIssuePartsFlag, String groupJobNo)
	{

		if (StringUtils.isNotEmpty(groupJobNo))
		{

			// With a group job, each unit row of the job is acknowledged separately using its own
			// order, operation, serial and status. The caller's stepKey and referenceId are
			// applied to every order in the job.
			List groupJobSerialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
			Iterator groupJobSerialInfoIterator = groupJobSerialInfo.listIterator();

			while (groupJobSerialInfoIterator.hasNext())
			{
				Map groupJobSerialMap = (Map) groupJobSerialInfoIterator.next();
				String tempOrderId = (String) groupJobSerialMap.get("ORDER_ID");
				String tempOrderNo = (String) groupJobSerialMap.get("ORDER_NO");
				Number tempOperKey = (Number) groupJobSerialMap.get("OPER_KEY");
				String tempSerialNo = (String) groupJobSerialMap.get("SERIAL_NO");
				String tempLotNo = (String) groupJobSerialMap.get("LOT_NO");
				String tempOrderSerialflag = (String) groupJobSerialMap.get("SERIAL_FLAG");
				String tempSerialId = (String) groupJobSerialMap.get("SERIAL_ID");
				String tempLotId = (String) groupJobSerialMap.get("LOT_ID");
				String tempOrderControlType = orderDetails.orderControl(tempOrderId);
				Map operStatusMap = orderDao.selectOperationStatus(tempOrderId, tempOperKey, stepKey);

				String tempOperationStatus = (String) operStatusMap.get("OPER_STATUS");
				String tempMustIssuePartsFlag = (String) operStatusMap.get("MUST_ISSUE_PARTS_FLAG");

				// check if at least one part data collection is in pending status.
				List selectOpenPartDataCollection = operationDao.selectOpenPartDataCollection(tempOrderId, tempOperKey,
						stepKey, referenceId, tempLotId, tempSerialId);
				// A unit is skipped when it has no open part data collection on the step, so fully
				// collected units cause no acknowledge calls.
				if (selectOpenPartDataCollection.size() > 0)
				{
					acknowledgeAllEmbeddedParts(tempOrderId, tempOperKey, stepKey, referenceId, tempSerialNo,
							tempOrderNo, tempOperationStatus, tempOrderControlType, tempOrderSerialflag,
							tempMustIssuePartsFlag, groupJobNo);
				}
			} // END OF SERIAL LOOP
		}
		else
		{
			// Without a group job, this is a direct call with a null group job number.
			acknowledgeAllEmbeddedParts(orderId, operationKey, stepKey, referenceId, serialNumber, orderNumber,
					operationStatus, orderControlType, OrderSerialflag, mustIssuePartsFlag,null);

		}

	}

	@Override
	public List displayDefaultThumbnail(String itemId)
	{
		List returnList = new ArrayList();
		Map defalutThumbnailMap = partDao.selectDefaultThumbnail(itemId);
		// The DAO's map is changed and returned directly. It must not be null. An empty map gets
		// every column set to null, so the list always holds exactly one row.
		if (defalutThumbnailMap.isEmpty())
		{
			defalutThumbnailMap.put("THUMBNAIL", null);
			defalutThumbnailMap.put("OBJECT_TAG", null);
			defalutThumbnailMap.put("OBJECT_ID", null);
			defalutThumbnailMap.put("OBJECT_TAG_DISP", null);
			defalutThumbnailMap.put("OBJECT_REV", null);
			defalutThumbnailMap.put("OBJECT_REV_DISP", null);
			defalutThumbnailMap.put("STATUS", null);
			defalutThumbnailMap.put("STATUS_DISP", null);
			defalutThumbnailMap.put("SECURITY_GROUP", null);
		}
		else
		{
			// The _DISP columns repeat the raw tag, revision and status values.
			defalutThumbnailMap.put("OBJECT_TAG_DISP", (String) defalutThumbnailMap.get("OBJECT_TAG"));
			defalutThumbnailMap.put("OBJECT_REV_DISP", (String) defalutThumbnailMap.get("OBJECT_REV"));
			defalutThumbnailMap.put("STATUS_DISP", (String) defalutThumbnailMap.get("STATUS"));
		}
		returnList.add(defalutThumbnailMap);
		return returnList;

	}

	/**
	 * @param partDao
	 *            the partDao to set
	 */
	public void setPartDao(IPartDao partDao)
	{
		this.partDao = partDao;
	}

	/**
	 * @param validator
	 *            the validator to set
	 */
	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setSerial(ISerial serial)
	{
		this.serial = serial;
	}

	public void setItemDescription(IItem itemDescription)
	{
		this.itemDescription = itemDescription;
	}

	public void setOrderDetails(IOrderDetails orderDetails)
	{
		this.orderDetails = orderDetails;
	}

	public void setSerialOperationOfd(ISerialOperationOfd serialOperationOfd)
	{
		this.serialOperationOfd = serialOperationOfd;
	}

	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText)
	{
		this.htReferenceText = htReferenceText;
	}

	public void setSerialDao(ISerialDao serialDao)
	{
		this.serialDao = serialDao;
	}

	public void setOperation(IOperation operation)
	{
		this.operation = operation;
	}

	public void setDataCollection(IDataCollection dataCollection)
	{
		this.dataCollection = dataCollection;
	}

	public void setUidEntryDao(IUidEntryDao uidEntryDao)
	{
		this.uidEntryDao = uidEntryDao;
	}

	public void setOperationDao(IOperationDao operationDao)
	{
		this.operationDao = operationDao;
	}

	public void setParse(IParse parse)
	{
		this.parse = parse;
	}

	public void setItemDao(IItemDao itemDao)
	{
		this.itemDao = itemDao;
	}

	public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao)
	{
		this.sfwidUndoDao = sfwidUndoDao;
	}

	public void setHold(IHold hold)
	{
		this.hold = hold;
	}

	public void setPlanDao(IPlanDao planDao)
	{
		this.planDao = planDao;
	}

	public void setPlan(IPlan plan)
	{
		this.plan = plan;
	}
}
