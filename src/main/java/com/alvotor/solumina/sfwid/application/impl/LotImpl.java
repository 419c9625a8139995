/*
 * Manages work-order lots: creating a lot with optional serials and a manufacturing inspection
 * order, renaming it across every record that carries the lot number, deleting it with its
 * serials, moving it to another order, and splitting part of its quantity into a new lot. Entry
 * points such as insertUpdateLot, updateLot, preInsertLot and preDeleteLot check privileges and
 * validate first, then read order details and drive lotDao and serialDao writes. Serials, liens,
 * holds, aliases, discrepancies and inspection orders are handed to injected collaborators. No
 * per-call state lives in fields; ids, lot numbers and a shared message StringBuffer are passed
 * from step to step.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfpl.application.IOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IItemAlias;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ILotValidator;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialInsert;
import com.alvotor.solumina.sfwid.application.ISerialItems;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IAsWorkedItemDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class LotImpl implements ILot
{
	protected final Log logger = LogFactory.getLog(LotImpl.class); 

	private com.alvotor.common.solumina.IValidator validator = null;
	private ILotDao lotDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IAsWorkedItemMain asWorkedItem = null;
	private IOrderDetails orderDetails = null;
	private IAlterationDiscrepancy alterationDiscrepancy = null;
	private ISerialOperationOfd serialOperationOfd = null;
	private IOrderDao orderDao = null;
	private ISerialDao serialDao = null;
	private IAsWorkedBomDao asWorkedBomDao = null;
	@Reference private IOrder order = null;
	private IInspectionOrder inspectionOrder = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private ILien lien = null;
	@Reference private ILienDao lienDao = null;
	@Reference private ISerial serial;
	@Reference private IInspectionOrderLienDao inspectionOrderLienDao = null;
	@Reference private com.alvotor.solumina.sfwid.application.IOrder widOrder = null;
	@Reference private IItemAlias itemAlias;
	@Reference private ILotValidator lotValidator;
	@Reference private ISerialItems serialItems;
	@Reference private IBuyoffExecution buyoffExecution;
	@Reference private IPartDao partDao;
	@Reference private IParse parse;
	@Reference private ISerialInsert serialInsert;
	@Reference private IAsWorkedItemDao asWorkedItemDao;
    @Reference private IPartDCExecution partDCExec;

	public void setValidator(com.alvotor.common.solumina.IValidator aValidator)
	{
		this.validator = aValidator;
	}
	
	public void setLotDao(ILotDao aLotDao)
	{
		this.lotDao = aLotDao;
	}

	public void setMessage(IMessage aMessage)
	{
		this.message = aMessage;
	}

	public void setEvent(IEvent aEvent)
	{
		this.event = aEvent;
	}

	public void setAsWorkedItem(IAsWorkedItemMain aAsWorkedItem)
	{
		this.asWorkedItem = aAsWorkedItem;
	}
	
	public void setOrderDetails(IOrderDetails aOrderDetails)
	{
		this.orderDetails = aOrderDetails;
	}

	public void setAlterationDiscrepancy(IAlterationDiscrepancy aAlterationDiscrepancy)
	{
		this.alterationDiscrepancy = aAlterationDiscrepancy;
	}

	public void setSerialOperationOfd(ISerialOperationOfd aSerialOperationOfd)
	{
		this.serialOperationOfd = aSerialOperationOfd;
	}

	public void setOrderDao(IOrderDao aOrderDao)
	{
		this.orderDao = aOrderDao;
	}
	
	public void setSerialDao(ISerialDao aSerialDao)
	{
		this.serialDao = aSerialDao;
	}
	
	public IAsWorkedBomDao getAsWorkedBomDao() {
		return asWorkedBomDao;
	}

	public void setAsWorkedBomDao(IAsWorkedBomDao asWorkedBomDao) {
		this.asWorkedBomDao = asWorkedBomDao;
	}

	
	public void setInspectionOrder(IInspectionOrder aInspectionOrder)
	{
		this.inspectionOrder = aInspectionOrder;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	
	public void setSerial(ISerial aSerial) {
		this.serial = aSerial;
	}

	
	public void setLien(ILien aLien)
	{
		this.lien = aLien;
	}

	
	public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
		this.inspectionOrderLienDao = inspectionOrderLienDao;
	}
	
	public void setLienDao(ILienDao aLienDao)
	{
		this.lienDao = aLienDao;
	}

	public void setWidOrder(com.alvotor.solumina.sfwid.application.IOrder widOrder) {
		this.widOrder = widOrder;
	}

	/**
	 * Checks the lot-change privilege, then asks serialOperationOfd about every serial on the lot
	 * before anything is deleted, so a single blocked serial raises its error before the
	 * confirmation or the delete. When serials exist the delete is not done here: a confirmation
	 * view is opened with the order, the message and the lot as parameters. With no serials
	 * deleteLot runs at once.
	 */
	public void preDeleteLot(String orderId, String lotId)
	{
		validator.checkUserPrivilege( "SERIAL_LOT_CHG" );

		//Get the list of serials
		List serialIdList = lotDao.selectSerialIds(orderId, lotId);
		Iterator serialIdIterator = serialIdList.listIterator();
		while( serialIdIterator.hasNext() ) {

			Map row = (Map) serialIdIterator.next();
			String serialId = (String) row.get("SERIAL_ID");

			// One-element arrays act as output parameters: deleteAllowedSerial fills slot 0 of
			// each with the message id and argument that are raised when it answers N.
			String[] messageId    = new String[1];
			String[] messageArgument    = new String[1];
			String deleteAllowed = serialOperationOfd.deleteAllowedSerial(orderId, serialId,
					messageId, messageArgument);
			// Only the exact answer N blocks the delete; any other answer, null included, lets the
			// loop continue with the next serial.
			if (SoluminaUtils.stringEquals(deleteAllowed, "N")) {
				message.raiseError(messageId[0], messageArgument[0]);
			}
		}
		if( serialIdList.size() > 0) {
			String confirmMessage = "All the serials will also be deleted. Continue ?";
	        // For order O1 and lot L1 this yields ORDER_ID=O1,CONFIRM_MESSAGE=All the serials will
	        // also be deleted. Continue ?,LOT_ID=L1; the confirmation text itself contains no
	        // comma.
	        StringBuffer parameters = new StringBuffer()
	        	.append("ORDER_ID=").append(orderId)
	            .append(",CONFIRM_MESSAGE=").append(confirmMessage)
	            .append(",LOT_ID=").append(lotId);

		    event.showUdv("MFI_1010461", "Insert", LanguageUtils.getMessage("order.serials"), "", parameters.toString());
		}
		else {
		    // An empty serial list means there is nothing to confirm, so the lot is deleted
		    // directly.
		    deleteLot(orderId, lotId);
			logger.trace("1 > " + orderId);
		}
	}

	/**
	 * Validation wrapper for adding a lot from the user: requires the privilege and a lot number,
	 * fills a missing quantity, rejects a lot number already used by another order and rejects a
	 * second lot on an order that already has a lot description. It then inserts the lot with the
	 * Manufacturing type and refreshes the auxiliary view. calledFrom is forwarded to the
	 * six-argument insertLot, which ignores it.
	 */
	public void preInsertLot(String orderId, String lotNumber, Number lotQuantity,
			String serialNeeded, String calledFrom)
	{
		validator.checkUserPrivilege("SERIAL_LOT_CHG");
		if (StringUtils.isEmpty(lotNumber)) {
			message.raiseError("MFI_56228");
		}
		// A null quantity defaults to the order quantity; only an explicit quantity is checked for
		// zero.
		if( lotQuantity == null) {
			lotQuantity = orderDao.selectOrderQuantity(orderId);
		}
		else if (lotQuantity.intValue() == 0) {
			message.raiseError("MFI_56350");
		}
		// A count above zero means the lot number is already in use elsewhere; the query receives
		// both this order id and the lot number.
		Number OrderWithSameLotCount = lotDao.selectOrderIdWithSameLotNo(orderId , lotNumber);
		if( OrderWithSameLotCount.intValue() > 0) {
			message.raiseError("MFI_57899", lotNumber );	
		}
		// Any existing lot description on this order is treated as an error here, so this path
		// adds at most one lot per order.
		boolean lotDescExistInOrder = lotDao.selectLotDescriptionExists( orderId );
		if( lotDescExistInOrder ) {
			message.raiseError("MFI_56348");
		}
		insertLot( orderId, lotNumber, lotQuantity, serialNeeded, calledFrom, "Manufacturing");
		 event.refreshAuxUdv();
	}
		
	/**
	 * Deletes every serial of the lot through serialItems, removes the lot aliases of the order's
	 * item, and deletes the lot description unless the lot number is N/A. The lot number is read
	 * first so that an unknown lot, or one matching several rows, raises an error before any
	 * serial is removed.
	 */
	@Override
	public void deleteLot( String orderId , String lotId )
	{
 		// Get this lot number
		String lotNumber = null;
		try {
			lotNumber = lotDao.selectLotNumber( lotId, orderId );
		}
		catch(IncorrectResultSizeDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_56149");
		}


		// Delete each of the serials this lot has.
		List serialIdList = lotDao.selectSerialIds(orderId, lotId);
		Iterator serialIdIterator = serialIdList.listIterator();
		// Stays true only when the lot has no serials; the ready-to-collect flag is refreshed at
		// the end only in that case.
		boolean updateBuyoff = true; 
		while( serialIdIterator.hasNext() ) {

			Map serialIdMap = (Map)serialIdIterator.next();
			String serialId = (String)serialIdMap.get("SERIAL_ID");

			// Each serial is deleted through the serial service with a null third argument, one
			// call per SERIAL_ID row.
			serialItems.deleteSerial(orderId, serialId, null);
			updateBuyoff = false;
		}


		// Delete the bill of material lot aliases.
		Map orderDescription = orderDao.selectOrderDetails(orderId);
		// Both the alias part and the order's own part, with their changes, are passed to
		// deleteLotAlias together with the instruction type derived from document type and order
		// type.
		String aliasPartNo  = (String)orderDescription.get("ALIAS_PART_NO");
		String aliasPartChg = (String)orderDescription.get("ALIAS_PART_CHG");
		String partNumber   = (String)orderDescription.get("PART_NO");
		String partChange   = (String)orderDescription.get("PART_CHG");
		String documentType = (String)orderDescription.get("DOC_TYPE");
		String orderType    = (String)orderDescription.get("ORDER_TYPE");
	
		String instructionType = orderDao.selectInstructionTypeFromOrderType(documentType, orderType);
		
		itemAlias.deleteLotAlias(lotId, orderId, aliasPartNo, partNumber, aliasPartChg, partChange, instructionType);

		
		// An N/A lot number keeps its lot description row; only real lot numbers have their
		// description deleted.
		if( !SoluminaUtils.stringEquals(lotNumber, "N/A")) {
			lotDao.deleteLotDescription(lotNumber, orderId);
			if ( updateBuyoff ) {
				buyoffExecution.updateReadyToCollectFlag(orderId,  null,  null);
			}
		}
	}
	
	/**
	 * Creates a lot on an order: normalises and validates the lot number, rejects rework orders
	 * whose discrepancy items name no unit, picks a lot id, checks component effectivity against
	 * the lot number, inserts the lot description, then creates an N/A serial or refreshes the
	 * ready-to-collect flag, and finally handles MRO-Upgrade aliases. Every validation runs before
	 * the lot description is written.
	 */
	@Override	
	public void insertLot(String orderId, String lotNumber, Number quantity, String serialNeeded, String orderType)
	{
		// Upper-casing happens before checkLot so validation and storage see the same lot number;
		// for example ab1 is checked and stored as AB1.
		lotNumber = SoluminaUtils.toUpperCaseWithSpecialChars(lotNumber);
		// Y is the flag checkLot receives on the insert path; the rename validation passes N in
		// the same position.
		lotValidator.checkLot(orderId, null, lotNumber, quantity, "Y", null);
		String itemId = null;
		String tempOrderType = null;
		String orderNumber = null;
		String documentType = null;
		String orderSerialFlag = null;
        String orderLotFlag = null;
        
		// When the order has no details row the exception is only logged, leaving item id, order
		// type, flags and document type null for the later steps.
		try{
			Map<String,Object> orderDescriptionMap = orderDao.selectOrderDetails(orderId);
			itemId = (String)orderDescriptionMap.get("ITEM_ID");
			tempOrderType = (String)orderDescriptionMap.get("ORDER_TYPE");
			documentType = (String)orderDescriptionMap.get("DOC_TYPE");
			orderNumber = (String)orderDescriptionMap.get("ORDER_NO");
			orderSerialFlag = (String)orderDescriptionMap.get("SERIAL_FLAG");
			orderLotFlag = (String)orderDescriptionMap.get("LOT_FLAG");
		}
		catch (EmptyResultDataAccessException erdae){
			logger.debug(erdae.getMessage(), erdae);
		}
		
		// Runs before a lot id is chosen, so a rework order that fails this test has drawn no lot
		// sequence value.
		this.raiseErrorIfUnitIsNotIdentifiedInDiscrepancyForReworkOrder(orderId, tempOrderType);
        
		//Reuse an existing lot id for the item, otherwise get the next lot sequence
		String lotId = this.selectLotId(lotNumber, itemId, orderSerialFlag, orderLotFlag);
		// An empty lot number is stored as N/A, but selectLotId has already run with the raw
		// value, so for an empty input the lookup and the stored number differ.
		lotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");


		// Uses the defaulted number, so an empty input is checked for effectivity as N/A.
		this.raiseErrorIfWorkOrderUnitsDoesNotMatchWithComponentEffectivity(orderId, lotNumber);


		// The current user is stored as updater, with zeros in the three counter columns of the
		// new lot description.
		lotDao.insertLotDescription(orderId, lotId, lotNumber, quantity, ContextUtil.getUsername(), Integer.valueOf(0), Integer.valueOf(0),
				Integer.valueOf(0));
		
		// serialNeeded Y inserts one serial; any other value only updates the ready-to-collect
		// flag. The MRO-Upgrade handling follows, after the lot description exists.
		this.insertSerialIfRequiredAndUpdateReadyTocollectFlag(orderId, serialNeeded, orderType);
		
		//For MRO-Upgrade orders, validate the starting item and update the lot alias
		this.validateStartingItemAndUpdateLotAliasForMROUpgrade(orderId, lotNumber, tempOrderType, documentType);
	}
	
	/**
	 * @param calledFrom not used
	 */
	public void insertLot(String orderId, String lotNumber, Number quantity, String serialNeeded, String calledFrom, String orderType)
	{
		// Keeps the older signature; calledFrom is dropped and the remaining arguments go to the
		// five-argument insertLot.
		insertLot(orderId, lotNumber, quantity, serialNeeded, orderType);
	}


	/**
	 * Chooses the lot id for a new lot in three steps and returns the first found: an existing N/A
	 * lot of a part that is neither serial- nor lot-controlled, then an existing lot matching
	 * item, lot number and flags, then a fresh value from the lot sequence. Only the first row of
	 * each lookup is used. Example: flags N and N with an N/A lot row holding LOT_ID L7 returns L7
	 * without running the second query.
	 */
	protected String selectLotId(String lotNumber, String itemId, String orderSerialFlag, String orderLotFlag){
		String lotId = null;
		List lotIdList = null;
		//First trying to find if there is some NOT-applicable-lot for this item
		if((StringUtils.equalsIgnoreCase(orderSerialFlag, "N") && (StringUtils.equalsIgnoreCase(orderLotFlag, "N")))){

			// Both N/A arguments are fixed; the caller's lot number plays no part in this first
			// lookup.
			lotIdList = lotDao.selectLotIdsForNoneControlPart(itemId, "N/A",  "N/A");
			Iterator lotIdIterator = lotIdList.listIterator();
			if (lotIdIterator.hasNext()) {
				Map<String,String> row = (Map<String,String>) lotIdIterator.next();
				lotId = row.get("LOT_ID");

			}
		}

		if(StringUtils.isEmpty(lotId)){

			// Reached for controlled parts, or when the first lookup found no row or an empty
			// LOT_ID.
			lotIdList = lotDao.selectLotIds(itemId, lotNumber, orderSerialFlag, orderLotFlag);
			Iterator lotIdIterator = lotIdList.listIterator();
			if (lotIdIterator.hasNext()) {
				Map row = (Map) lotIdIterator.next();
				lotId = (String)row.get("LOT_ID");
			}
		}

		// A new sequence value is drawn only when neither query produced a non-empty LOT_ID.
		if ( StringUtils.isEmpty(lotId) )  {
			lotId = lotDao.selectNextLotSequence();
		}

		return lotId;

	}

	/**
	 * With serialNeeded Y a single serial is inserted from the array parse builds out of N/A,
	 * tagged LOT_INS with the given order type. Any other value, null included, creates no serial
	 * and updates the ready-to-collect flag instead.
	 */
	protected void insertSerialIfRequiredAndUpdateReadyTocollectFlag(String orderId, String serialNeeded, String orderType) {
		if (SoluminaUtils.stringEquals(serialNeeded, "Y")) {
			String[] serialNumbers = parse.parse("N/A", ";", true);
			serialInsert.insertSerial(orderId, serialNumbers, null, "LOT_INS", orderType);

		}
		else {
			buyoffExecution.updateReadyToCollectFlag(orderId,  null,  null);
		}
	}
	
	/**
	 * Runs only when the order's document and order type resolve to the MRO-Upgrade instruction
	 * type: the starting item is validated with only the order id set, then the lot alias is
	 * updated to the lot number. updateLotAlias performs the same two steps at the end of a
	 * rename.
	 */
	protected void validateStartingItemAndUpdateLotAliasForMROUpgrade(String orderId, String lotNumber, String tempOrderType,
			String documentType) {
		String instructionType = orderDao.selectInstructionTypeFromOrderType(documentType, tempOrderType);
		if(SoluminaUtils.stringEquals(instructionType,  "MRO-Upgrade" )) {
			orderDetails.validateStartingItem(null, null, null, null, null, null, null, null, null, orderId);
			itemAlias.updateLotAlias(orderId, lotNumber);
    	}
	}
	
	
	/**
	 * Raises an error for each LOT item of the order that has a unit type and whose effectivity
	 * range does not accept this lot number, naming the row's part number. Rows without a unit
	 * type are never checked. checkForValidEffectivity applies the same rule with a loop on the
	 * rename path.
	 */
	protected void raiseErrorIfWorkOrderUnitsDoesNotMatchWithComponentEffectivity(String orderId, String lotNumber) {

		List<Map<String, Object>> itemInformationList = orderDao.selectOrderItemInformation(orderId, "LOT");

		itemInformationList.stream()
		.filter(isNotEmptyStringField("UNIT_TYPE"))
		.filter(isEffectiveValueNotValidForComponent(orderId, lotNumber))
		.forEach(partInfo -> message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", 
				(String) partInfo.get("PART_NO")));
	}

	/**
	 * Builds a test that the map value under key is a non-empty string; the value is cast to
	 * String, so it must be a String or null.
	 */
	public Predicate<Map> isNotEmptyStringField(String key){
		return p -> StringUtils.isNotEmpty((String) p.get(key));
	}

	/**
	 * Passes the lot number as the unit value with a null first argument, plus the row's unit type
	 * and its text and date effectivity bounds; the result is negated so that invalid rows pass
	 * the filter.
	 */
	private Predicate<Map> isEffectiveValueNotValidForComponent(String orderId, String lotNumber) {
		return partInformation ->  !orderDetails.isEffectivityValueValidForComponent(null, lotNumber, orderId,
				(String)partInformation.get("UNIT_TYPE"), (String)partInformation.get("EFF_FROM"),
				(String)partInformation.get("EFF_THRU"), (Date)partInformation.get("EFF_FROM_DATE"),
				(Date)partInformation.get("EFF_THRU_DATE"));
	}

	/**
	 * Only for order type Rework in any case: if the order has discrepancy items but none of them
	 * carries a serial, an error is raised. A rework order without discrepancy items passes, and
	 * the serial query runs only when items exist.
	 */
	protected void raiseErrorIfUnitIsNotIdentifiedInDiscrepancyForReworkOrder(
			String orderId, String tempOrderType) {

		if (StringUtils.equalsIgnoreCase(tempOrderType, "Rework")) {
			boolean discrepancyItemExists = lotDao.selectDiscrepancyItemExists(orderId);
			if ( discrepancyItemExists ) {
				boolean discrepancyItemSerialExists = lotDao.selectDiscrepancyItemSerialExists(orderId);
				if ( !discrepancyItemSerialExists ) {
					message.raiseError("MFI_1092");
				}
			}
			
		}
	}

	/**
	 * Returns the stored lot number directly; unlike deleteLot, nothing is caught here, so a
	 * lookup exception reaches the caller.
	 */
	public String getLotNumber( String orderId , String lotId )
	{
		String lotNumber = lotDao.selectLotNumber( lotId, orderId );
		return ( lotNumber );
	}
	
    public Map getLotNumberAndSerialNumber( String orderId, String lotId, String serialId ) {
        return null;
    }


	/**
	 * Renames a lot. After the privilege check it normalises the new lot number, rejects an
	 * unchanged number, loads the old number, scrap quantity and order details, runs every
	 * validation, and only then rewrites the lot, its serials and all records linked to them. Text
	 * for the user collected during the rename is appended to messageText.
	 */
	public void updateLot(String orderId, String lotId,
			String lotNumber, Number lotQuantity, String action, String calledFrom, StringBuffer messageText)
	{
		// Read once here and passed down so every record written during the rename carries the
		// same user.
		String userName = ContextUtil.getUsername();		 
		/*****
		**** validation check if user has the privilege to update lot
		*****/
		validator.checkUserPrivilege("SERIAL_LOT_CHG");    
		lotNumber = toUpperCaseHandleSpecialChars(lotNumber);

		//get old lot_no and lot_scrap_qty
		Map lotInfoMap = lotDao.selectorderLotScrapQuantity(orderId, lotId);
		// The old lot number serves the unchanged test and later locates the records still
		// carrying it.
		String oldLotNumber = (String)lotInfoMap.get("LOT_NO");
		Number scrapQty  = (Number)lotInfoMap.get("LOT_SCRAP_QTY");
		// The comparison uses the normalised value, so renaming to ab-1 while AB-1 is stored
		// counts as unchanged and raises an error.
		if(SoluminaUtils.stringEquals(lotNumber, oldLotNumber)){
			message.raiseError("MFI_50159");
		}

		String itemId = null;
		String orderType = null;
		String partNo = null;
		String partChg = null;
		String aliasPartNo = null;
		String aliasPartChg = null;		
		String serialFlag = null;
		String documentType = null;

		// As in insertLot, a missing details row is only logged and the order fields stay null.
		try{
			Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
			orderType = (String)orderDescriptionMap.get("ORDER_TYPE");
			itemId = (String)orderDescriptionMap.get("ITEM_ID");
			partNo = (String)orderDescriptionMap.get("PART_NO");
			partChg = (String)orderDescriptionMap.get("PART_CHG");
			serialFlag = (String)orderDescriptionMap.get("SERIAL_FLAG");
			documentType = (String)orderDescriptionMap.get("DOC_TYPE");
			aliasPartNo = (String)orderDescriptionMap.get("ALIAS_PART_NO");
			aliasPartChg = (String)orderDescriptionMap.get("ALIAS_PART_CHG");
		}
		catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}


		// Every check runs here, before updateLotForAllLinkedObjects writes anything.
		this.requiredValidationsBeforeUpdateLot(orderId, lotId, lotNumber, lotQuantity, action, calledFrom, itemId, orderType, partNo, oldLotNumber, scrapQty);

		this.updateLotForAllLinkedObjects(orderId, lotId, lotNumber, calledFrom, messageText, userName, itemId, orderType,
				partNo, partChg, aliasPartNo, aliasPartChg, serialFlag, documentType, oldLotNumber);
	}

	public String toUpperCaseHandleSpecialChars(String lotNumber) {
		return SoluminaUtils.toUpperCaseWithSpecialChars(lotNumber);
	}

	/**
	 * Walks every serial on the lot id and moves it to the new lot number: finds whether another
	 * lot already carries that number, re-points discrepancy and alteration records, recomputes
	 * the as-worked status, rewrites the as-worked item with its liens, staging rows and UID
	 * label, and creates inherited liens. It then renames the lot across orders and related items,
	 * rebuilds order liens and holds for the touched serials, and updates MRO-Upgrade aliases.
	 */
	protected void updateLotForAllLinkedObjects(String orderId, String lotId,
			String lotNumber, String calledFrom, StringBuffer messageText,
			String userName, String itemId, String orderType, String partNo, String partChg,
			String aliasPartNo, String aliasPartChg, String serialFlag, String documentType,
			String oldLotNumber) {
		List serialIdList = lotDao.selectSerialIdsOnLotId(lotId);
		Iterator serialIdIterator = serialIdList.listIterator();
		// String flag threaded through selectAndUpdateSerialIdLotIdInfo: it becomes 1 once any
		// serial matched an existing lot, and then the as-worked item is repointed in bulk after
		// the loop.
		String callCheck = "0";
		// Starts as the current lot id and is carried from serial to serial; a serial with no
		// match returns the value it received, so a match on an earlier serial keeps its lot id
		// for later ones.
		String newLotId = lotId;

		List serialNumberList = new ArrayList();

		// Called before any lot number changes, because the affected discrepancy items are found
		// by the old lot number.
		this.formatAndGenerateMessageForDI(lotId, lotNumber, calledFrom, messageText,
				itemId, oldLotNumber);




		//For each serial of the lot, move its as worked item and child records to the new lot number.
		while( serialIdIterator.hasNext() ) {
			
			// The instruction type and the alias delete are repeated on every pass with the same
			// arguments, since they depend only on order values.
			String instructionType =  orderDao.selectInstructionTypeFromOrderType(documentType, orderType);
			itemAlias.deleteLotAlias(lotId, orderId, aliasPartNo, partNo, aliasPartChg, partChg, instructionType);
			
			Map serialIdMap = (Map)serialIdIterator.next();
			String serialId = (String)serialIdMap.get("SERIAL_ID");
			String serialNumber = (String)serialIdMap.get("SERIAL_NO");
			// Collected for the lien and hold rebuild after the loop, which works with serial
			// numbers rather than ids.
			serialNumberList.add(serialNumber);	  // Keep the list of all serials whose lot has been changed		  

			//Select the lot and serial ids to use for this serial
			Map serialLotInfoMap = selectAndUpdateSerialIdLotIdInfo(orderId, lotId, lotNumber, itemId, partNo, oldLotNumber, 
					serialId, serialNumber, newLotId, callCheck);
			// The matched existing ids when a match was found, otherwise the serial's own ids; the
			// status, lien and as-worked steps below write against these.
			String tempSerialId = (String)serialLotInfoMap.get("tempSerialId");
			String tempLotId = (String)serialLotInfoMap.get("tempLotId");
			newLotId = (String)serialLotInfoMap.get("newLotId");
			// True when the serial was matched to an existing lot; it suppresses the UID label
			// update.
			boolean flag =(Boolean)serialLotInfoMap.get("flag");
			callCheck = (String)serialLotInfoMap.get("callCheck");

			//Select the serial status from serial description
			String serialStatus = selectSerialStatus(orderId, tempSerialId, tempLotId);

			// More than one order and serial description row for this serial, lot and item is
			// passed to the as-worked update as Y, otherwise N.
			int orderAndSerialDescriptionCount = serialDao.selectOrderAndSerialDescriptionCount(serialId, lotId, itemId);
			//Update the as worked item and its child records
			updateAsWorkedItemAndchildRefRecords(lotId, lotNumber, itemId, orderType, partNo, partChg, serialFlag, serialId,serialNumber, flag, orderAndSerialDescriptionCount > 1 ? "Y" : "N" ,
					tempSerialId, tempLotId, lotNumber, serialStatus, oldLotNumber);

			//CREATE INHERITED LIENS
			this.createDiscrepancyInheritedLienAndOrderHolds(itemId, tempSerialId, tempLotId);

		}






		//updating the as worked item with the new lot id.
		if(callCheck.equals("1"))
		{
			// A data integrity violation on the bulk repoint is logged and ignored, and the rename
			// continues.
			try {
				lotDao.updateAsWorkedItem(newLotId,lotNumber,partNo,lotId);
			}
			catch(DataIntegrityViolationException exception)
			{
				logger.debug(exception.getMessage(),exception);
			}
		}

		// Runs after the loop so the lot description and the per-item updates use the new lot id
		// settled by the serials.
		this.updateOrderAndDILot(orderId, lotId, lotNumber,
				calledFrom, messageText, userName, itemId, newLotId, oldLotNumber);
		// The collected serial numbers become an array sized to the list; with no serials the
		// array is empty.
		String[] serials = new String[serialNumberList.size()];
		serialNumberList.toArray(serials);


		//Create order liens and order holds based on liens from inspection/discrepancy
		updateLienAndHolds(orderId, lotNumber, calledFrom, itemId, partNo, partChg, serialFlag, 
				"Y", serials);





		//For MRO-Upgrade orders, validate the starting item and update the lot alias
		updateLotAlias(orderId, lotNumber, orderType, documentType);
	}
	
	
	
	/**
	 * Appends the discrepancy items affected by the lot number change to the message text.
	 */
	protected void formatAndGenerateMessageForDI(String lotId, String lotNumber, String calledFrom, StringBuffer messageText, String itemId,
			String oldLotNumber) {
		/*
		 * Code to select the discrepancyid and the disc_line_no of disc items from disc_item_serial 
		 * row which is getting affected with this update.
		 */
		List<Map<String, Object>> relatedItemsIDs = orderDao.selectAllRelatedItemIDs(itemId);
		
		// Related item ids are quoted, SQL-escaped and joined for the query, for example items I1
		// and O'B give 'I1','O''B'. The lot numbers come from getLotNosToGetDIs in the same quoted
		// form.
		List<Map<String, Object>> affactedDIs = lotDao.selectDiscrepancyItemSerial(getLotNosToGetDIs(lotNumber, calledFrom, oldLotNumber),
				lotId, relatedItemsIDs.stream().map(entry -> "'" + StringEscapeUtils.escapeSql((String) entry.get("ITEM_ID")) + "'").collect(Collectors.joining(",")),
				lotNumber);
		// A header line is added only when at least one discrepancy item is affected.
		if(affactedDIs.size() > 0){
			messageText.append("\n");
			messageText.append(message.buildMessage("", "MFI_A574C9E106294AF193015D75804E7554"));
		}
		for(Map<String, Object> m : affactedDIs){
			String discrepancyId = (String)m.get("DISC_ID");
			Number discrepancyLineNumber = (Number)m.get("DISC_LINE_NO");
			// Each item adds its id, line number, a semicolon and a space, for example D1,1; D2,3;
			// for two items.
			messageText.append(discrepancyId + "," + discrepancyLineNumber + ";" + " ");
		}
		if(affactedDIs.size() > 0)
		{
			// Deleting the character two from the end removes the last semicolon, so D1,1; D2,3;
			// becomes D1,1; D2,3 with a trailing space.
			messageText.deleteCharAt(messageText.length()-2) ;
		}
	}

	/**
	 * Looks for an existing lot with the new lot number for this serial, first among lot
	 * information for the item, serial and order, then among as-worked items of the part. On a
	 * match it re-points discrepancy and alteration removal items to the matched ids and sets
	 * callCheck to 1. The returned map carries tempSerialId, tempLotId, newLotId, flag and
	 * callCheck, which the caller threads into the next serial.
	 */
	protected Map selectAndUpdateSerialIdLotIdInfo( String orderId,	String lotId, 
			String lotNumber,
			String itemId,	String partNo, String oldLotNumber, String serialId, String serialNumber,
			String newLotId,String callCheck) {
		Map serialLotInfoMap = new HashMap();
		boolean flag = false;
		String newSerialId = null;
		List lotInformationList = lotDao.selectLotInformation( itemId, lotNumber, serialNumber,
				orderId, serialId);
		Iterator lotInformationIterator = lotInformationList.listIterator();

		// Only the first row is used when several are returned.
		if(lotInformationList.size() > 0)
		{
			flag = true;
			Map row = (Map) lotInformationIterator.next();
			newLotId = (String)row.get("LOT_ID");
			newSerialId = (String)row.get("SERIAL_ID");
		}

		if(!flag){

			//  Check if the lotNumber can be used for other serials of same part.
			Map lotInformationForItem = null;
			// Exactly one row must come back; zero rows (EmptyResultDataAccessException is a
			// subclass) or several raise IncorrectResultSizeDataAccessException, which is logged
			// and leaves flag false.
			try {
				lotInformationForItem = serialDao.selectLotInformationForAsWorkedItem(partNo, serialNumber, lotNumber);
				flag = true;
				newLotId = (String)lotInformationForItem.get("LOT_ID");
				newSerialId = (String)lotInformationForItem.get("SERIAL_ID");
			}
			catch(IncorrectResultSizeDataAccessException exception){
				logger.debug(exception.getMessage(), exception);
			}
		}

		// The callCheck passed here is the value before this serial, so the first match passes 0
		// and later matches pass 1; the serial number is given in both the old and the new serial
		// number positions.
		if(flag){

			//updating Lot ID and Serial Id of Discrepancy item, alteration removal item
			alterationDiscrepancy.updateLotIdAndSerialId(orderId,newLotId,
					lotId, lotNumber, serialNumber, serialNumber,
					serialId, newSerialId, itemId, oldLotNumber, callCheck);

			callCheck = "1";
		}

		// Without a match the serial keeps its own ids, and newLotId is returned unchanged from
		// the argument.
		String tempSerialId = flag?newSerialId:serialId;
		String tempLotId = flag?newLotId:lotId;

		serialLotInfoMap.put("tempSerialId", tempSerialId);
		serialLotInfoMap.put("tempLotId", tempLotId);
		serialLotInfoMap.put("newLotId", newLotId);
		serialLotInfoMap.put("flag", flag);
		serialLotInfoMap.put("callCheck", callCheck);
		return serialLotInfoMap;

	}

	/**
	 * Any exception from the lookup is logged and null is returned, which selectAsWorkedItemStatus
	 * treats as an empty serial status.
	 */
	@Override
	public String selectSerialStatus(String orderId, String tempSerialId,
			String tempLotId) {
		String serialStatus = null;
		try {
			serialStatus = serialDao.selectSerialStatus(orderId, tempSerialId, tempLotId);
		}
		catch(Exception e) {
			logger.debug(e.getMessage(), e);
		}
		return serialStatus;
	}
	
	/**
	 * Fetches the discrepancy liens already on the unit and hands them to the lien service with
	 * the Part Data Collection source, so inherited liens and order holds are created for that
	 * serial and lot id.
	 */
	@Override
	public void createDiscrepancyInheritedLienAndOrderHolds(String itemId, String tempSerialId, String tempLotId){
		//CREATE INHERITED LIENS
		List discrepancyLiensOnUnitToInheritList = lienDao.selectLienIdsOfDiscrepancyLiensOnUnit(
				itemId, tempSerialId, tempLotId);

		lien.createDiscrepancyInheritedLienAndOrderHolds(null,
				itemId, null, null, null, 
				null, tempSerialId, tempLotId, null, 
				discrepancyLiensOnUnitToInheritList, "Part Data Collection");
	}

	//Creates order liens and order holds based on liens from inspection/discrepancy
	@Override
	public void updateLienAndHolds(String orderId, String lotNumber, String calledFrom, String itemId, String partNo,
			String partChg, String serialFlag, String lotFlag, String[] serials){


		// The order control is read before the status test and passed to
		// createOrderLienAndOrderHolds.
		String orderControl = orderDetails.orderControl(orderId);

		String orderStatusdisp = widOrder.getOrderStatus(orderId);

		// Nothing is created for orders whose status is CLOSE in any case; a null status does not
		// equal CLOSE, so it proceeds. The three lien calls run in order: new order liens and
		// holds, WO liens and holds, then inherited WO liens and holds, each for the given serial
		// numbers and lot number.
		if (! "CLOSE".equalsIgnoreCase(orderStatusdisp)) {
			//create the order liens and order holds for the new unit.
			lien.createOrderLienAndOrderHolds(orderId, 
					itemId, partNo, partChg, serials, lotNumber, serialFlag, 
					lotFlag, orderControl, calledFrom);

			//update the WO liens and order holds
			lien.updateWOLienHoldsOnOrder(itemId, 
					orderId, serials, lotNumber);
			//update the WO inherited liens and order holds
			lien.updateInheritedWOLienHoldsOnOrder(
					itemId, orderId, serials, lotNumber);
		}
	}

	/**
	 * Same MRO-Upgrade handling as validateStartingItemAndUpdateLotAliasForMROUpgrade, run at the
	 * end of a rename with the new lot number.
	 */
	protected void updateLotAlias(String orderId, String lotNumber, String orderType,
			String documentType) {
		String instructionType = orderDao.selectInstructionTypeFromOrderType(documentType, orderType);
        if(SoluminaUtils.stringEquals(instructionType,  "MRO-Upgrade" )) {
            orderDetails.validateStartingItem(null, null, null, null, null, null, null, 
                    null, null, orderId);
    		itemAlias.updateLotAlias(orderId, lotNumber);
        } // end mro check
	}




	/**
	 * Renames the lot description, collects the orders sharing the new lot number for the message,
	 * then for every item related to this item id updates variables, lot numbers, parent lot
	 * numbers, discrepancy item serial rows and discrepancy component serials from the old lot
	 * number to the new one.
	 */
	protected void updateOrderAndDILot(String orderId, String lotId,
					String lotNumber, String calledFrom, StringBuffer messageText, 
					String userName, String itemId, String newLotId, String oldLotNumber) {
		lotDao.updateLotDescription( lotNumber, lotId, oldLotNumber );





		// Queried after the lot description rename; the list is then extended in place by
		// putOrderNumberInOrdersList, so it must be mutable.
		List<Map> orderIdsUpdated = this.lotDao.selectOrderIdWithSameLotNo(lotNumber, orderId, itemId);

		// The order number is appended before the message is built, so an inspection-order call
		// lists this order among the updated ones.
		this.putOrderNumberInOrdersList(orderId, calledFrom, orderIdsUpdated);
		this.formatAndGenerateMessageForWO(messageText, orderIdsUpdated);

		/*
		 * update lot number for all the part/manufacturer associated with the itemId
		 */
		List<Map<String, Object>> itemIdListBasedOnPartNo = orderDao.selectAllRelatedItemIDs(itemId);
		
		// Each related item id gets the same sequence of updates, so the rename reaches every
		// record returned for the item.
		for(Map<String, Object> itemIdMap : itemIdListBasedOnPartNo){
			String tempItemId = (String)itemIdMap.get("ITEM_ID");
			
			// Variables take the new lot id settled during the serial loop, while the two lot
			// number updates that follow are keyed by the original lot id.
			lotDao.updateVariables( newLotId, lotNumber, tempItemId );
			lotDao.updateLotNumber( lotNumber, tempItemId, lotId );
			  lotDao.updateParentLotNumber( lotNumber, tempItemId, lotId );
			
			// update the lot_no for DI items
			List<Map<String, Object>> discrepancyItemSerial = lotDao.selectDiscrepancyItemSerial(
					getLotNosToGetDIs(lotNumber, calledFrom, oldLotNumber), lotId,
					"'" + StringEscapeUtils.escapeSql(tempItemId) + "'",
							lotNumber);
			// Discrepancy item serial rows are rewritten only when the same query used for the
			// message finds rows for this item.
			if ((discrepancyItemSerial.size() > 0)) {
				lotDao.updateDiscrepancyItemSerialLotNo( lotNumber, oldLotNumber, newLotId, userName, tempItemId  ); // update lot on DI 
			}
			// A second lot number update, this time given the old lot number as well, runs for
			// every related item whether or not discrepancy rows were found.
			lotDao.updateLotNumber( lotNumber, oldLotNumber, lotId, tempItemId  );
			
			lotDao.updateDiscrepancyComponentSerial( lotNumber, oldLotNumber, tempItemId, null, null, orderId, "3");
		}
	}
	
	/**
	 * Builds the quoted lot number list for discrepancy lookups: from Inspection Order in any case
	 * it holds both the new and the existing number, otherwise only the existing number. Example:
	 * new B and existing A give 'B','A' from an inspection order and 'A' otherwise.
	 */
	protected String getLotNosToGetDIs(
			String lotNumber, String calledFrom, String existingLotNumber) {
		List<Map<String, String>> lotList = new ArrayList<Map<String,String>>();
		Map<String, String> lotMap1 = new HashMap<String, String>();
		// update the lot no of form the Inspection Order Screen.
		if (StringUtils.equalsIgnoreCase(calledFrom, "Inspection Order")) {
			// get the DIs for both the new lot number and the existing lot number.
			Map<String, String> lotMap2 = new HashMap<String, String>();
			
			lotMap1.put("LOT_NO", lotNumber);
			lotMap2.put("LOT_NO", existingLotNumber);
			lotList.add(lotMap1);
			lotList.add(lotMap2);
		} else {
			lotMap1.put("LOT_NO", existingLotNumber);
			lotList.add(lotMap1);
		}
		return convertListToCommaSeparatedQuotedString(lotList, "LOT_NO");
	}

	/**
	 * Only for calls from Inspection Order: this order's number is appended to the list of updated
	 * orders so the message includes it.
	 */
	private void putOrderNumberInOrdersList(String orderId,
			String calledFrom, List<Map> orderIdsUpdated) {
		if (SoluminaUtils.stringEquals(calledFrom, "Inspection Order")) {
			//adding the order number to the list of updated orders to display
			String orderNo = orderDao.selectOrderNumberByOrderId(orderId);
			Map m = new HashMap();
			m.put("ORDER_NO", orderNo);
			orderIdsUpdated.add(m);
		}
	}
	
	/**
	 * Builds the updated-order part of the message and inserts it at the front of messageText, so
	 * it precedes the discrepancy text added earlier. Each order adds its number, a semicolon and
	 * a space; removing the character two from the end turns WO1; WO2; into WO1; WO2 with a
	 * trailing space. A null messageText is replaced by a local buffer that the caller does not
	 * see.
	 */
	private void formatAndGenerateMessageForWO(StringBuffer messageText, List<Map> orderIdsUpdated) {
		
		StringBuffer tempMessageText = new StringBuffer();
		if ( messageText == null ) {
			  
			messageText = new StringBuffer();	
		} 
		if(orderIdsUpdated.size() > 0){
			tempMessageText.append("\n");
			tempMessageText.append(message.buildMessage("", "MFI_E04A04C1C6A14B0991A2DE28856944FC"));
		}
		for(Map m : orderIdsUpdated){
			String orderNoUpd = (String)m.get("ORDER_NO");
			tempMessageText.append(orderNoUpd + ";" +" ");
			
		}
		if(orderIdsUpdated.size() > 0)
		{
			tempMessageText.deleteCharAt(tempMessageText.length()-2) ;
		}
		messageText.insert(0,tempMessageText);
	}

	/**
	 * Reads the unit's order liens, discrepancy liens, inspection liens and staging locations,
	 * deletes them, rewrites the as-worked item with the chosen ids, status, lot number and
	 * multiple-order flag, updates the UID label, and reinserts the read rows under the new lot
	 * number. The reads come first so the rows removed by deleteChildRefRecords can be recreated
	 * afterwards.
	 */
	protected void updateAsWorkedItemAndchildRefRecords(String lotId, String lotNumber, String itemId,
			String orderType, String partNo, String partChg,
			String serialFlag, String serialId, String serialNumber,
			boolean flag, String multipleOrderOpenFlag, String tempSerialId, String tempLotId,
			String tempLotNumber, String serialStatus, String existingLotNumber) {


		// Derived from the as-worked item and the serial status by the ranking in
		// selectAsWorkedItemStatus.
		String asWorkedItemStatus = selectAsWorkedItemStatus( itemId,
				orderType, tempSerialId, tempLotId, serialStatus);

		List tempOrderLienList = lienDao.selectOrderLiensInformation(partNo,tempSerialId,tempLotId);
		List tempDiscLienList = lienDao.selectDiscrepancyLiensInformation(partNo,tempSerialId,tempLotId);
		// Inspection liens and staging locations are keyed by part, serial number and the existing
		// lot number, while order and discrepancy liens use the chosen serial and lot ids.
		List inspectionLiens = inspectionOrderLienDao.selectInspectionUnitLienInformation(partNo, serialNumber, existingLotNumber);
		List<Map> stagingLocList = serialDao.selectStagingLocations(partNo, serialNumber, existingLotNumber);

		// Clean up any lien records that are pointing to the serial/lot id.
		this.deleteChildRefRecords(partNo, serialNumber, tempSerialId, tempLotId, existingLotNumber, tempOrderLienList, tempDiscLienList,
				inspectionLiens, stagingLocList);
		// The new lot number is written into the as-worked item between the delete and the
		// reinsert of its child rows.
		asWorkedItem.updateAsWorkedItem( partNo, partChg,
				tempLotId, tempSerialId, asWorkedItemStatus, null,
				tempLotNumber, null, null, multipleOrderOpenFlag, null,
				null, null, null, null, null, null, null, null, null);

		updateUidLabel(lotId, lotNumber, itemId, serialFlag, serialId, serialNumber, flag);

		// true marks the reinsert as part of a lot change, so each row takes the new lot number
		// and keeps its own serial number.
		this.insertChildRefRecords(partNo, serialNumber, tempLotNumber, tempSerialId, tempLotId, tempOrderLienList, tempDiscLienList,
				inspectionLiens, stagingLocList, true);
	}
	
	/**
	 * Recreates rows read before a lot or serial change in the order staging locations, order
	 * liens, discrepancy liens, inspection liens. isCalledFromLot decides in each insert whether
	 * the new lot number or the new serial number replaces the stored one.
	 */
	@Override
	public void insertChildRefRecords(String partNo, String serialNumber, String lotNumber,
			String serialId, String lotId, List orderLienList, List discLienList,
			List inspectionLiens, List<Map> stagingLocList, boolean isCalledFromLot) {
		insertStagingLocations(lotNumber, partNo, serialNumber, stagingLocList);
		insertOrderLienDescription(serialId, lotId, lotNumber, serialNumber, orderLienList, isCalledFromLot);
		insertDiscrepancyLienDescription(serialId, lotId, lotNumber, serialNumber, discLienList, isCalledFromLot);
		insertInspectionOrderLienInformation(lotNumber, serialNumber, inspectionLiens, isCalledFromLot);
	}

	/**
	 * Deletes only the categories whose list is non-empty: order and discrepancy liens by part and
	 * ids, inspection liens and staging locations by part, serial number and lot number. An empty
	 * list skips its DAO call; a null list would fail at isEmpty.
	 */
	@Override
	public void deleteChildRefRecords(String partNo, String serialNumber, String tempSerialId, String tempLotId,
			String lotNumber, List<Map> orderLienList, List<Map> discLienList, List<Map> inspectionLiens, List<Map> stagingLocList) {
		if (! orderLienList.isEmpty() ) {
			lienDao.deleteOrderLiens(partNo, tempLotId, tempSerialId);
		}

		if (! discLienList.isEmpty() ) {
			lienDao.deleteDiscrepancyLiens(partNo, tempLotId, tempSerialId);
		}

		if (! inspectionLiens.isEmpty()) {
			inspectionOrderLienDao.deleteInspectionUnitLien(partNo, serialNumber, lotNumber);
		}

		if (! stagingLocList.isEmpty()) {

			serialDao.deleteStagingLocations( partNo, serialNumber, lotNumber );
		}
	}

	/**
	 * Updates the UID label only when the serial was not matched to an existing lot, the order is
	 * serial-controlled, and the serial number is a real value other than N/A. The stored UID flag
	 * must be anything but N, null included, and the UID composite must be non-empty.
	 */
	protected void updateUidLabel(String lotId, String lotNumber, String itemId,
			String serialFlag, String serialId, String serialNumber, boolean flag) {
		if ( !flag && SoluminaUtils.stringEquals(serialFlag, "Y") && 
				StringUtils.isNotEmpty(serialNumber) && !SoluminaUtils.stringEquals(serialNumber, "N/A")) {
			Map uidInfoMap = serialDao.selectUIDInformation(lotId, serialId);
			String uidItemFlag = (String)uidInfoMap.get( "UID_ITEM_FLAG" );
			String uidComposite = (String)uidInfoMap.get( "UID_COMPOSITE" );

			if (( !SoluminaUtils.stringEquals(uidItemFlag, "N") ) && ( StringUtils.isNotEmpty(uidComposite) ))
			{
				serialDao.updateUidLabel( serialNumber, serialId, lotId, itemId, lotNumber );
			}

		}
	}
	
	/**
	 * Copies each staging location row to the given part, lot number and serial number, keeping
	 * its location, quantity, department, center and timestamp.
	 */
	public void insertStagingLocations(final String lotNumber, final String partNo, final String serialNumber,
			List<Map> stagingLocList) {

		stagingLocList.forEach(map -> {
			String stagingLocation = (String)map.get("STAGING_LOCATION");
			Number stagingQty = (Number)map.get("STAGING_QTY");
			String currentLocationId = (String)map.get("CURR_LOCATION_ID");
			String currentDepartmentId = (String)map.get("CURR_DEPARTMENT_ID");
			String currentCenterId = (String)map.get("CURR_CENTER_ID");
			Date timeStamp = (Date)map.get("TIME_STAMP");

			// Each copied row gets its own new id from the order sequence.
			String stagingUID = orderDao.selectNextOrderSequence();

			asWorkedBomDao.insertStagingLocation( stagingUID, partNo, lotNumber, serialNumber, stagingLocation, stagingQty,
					currentLocationId, currentDepartmentId, currentCenterId, timeStamp);
		});
	}

	/**
	 * Reinserts inspection liens; from a lot change a row keeps its serial number and takes the
	 * new lot number, otherwise it keeps its lot number and takes the new serial number. A null or
	 * empty list does nothing.
	 */
	public void insertInspectionOrderLienInformation(String lotNumber, String serialNumber, List inspectionLiens, boolean isCalledFromLot){

		if(inspectionLiens != null && inspectionLiens.size() > 0) {
			for(int i = 0; i < inspectionLiens.size(); i++) {
				Map lienInfo  = (Map) inspectionLiens.get(i);
				String lienId = (String)lienInfo.get("LIEN_ID");
				String lienInspOrderId = (String)lienInfo.get("INSP_ORDER_ID");
				String lienPartNo = (String)lienInfo.get("PART_NO");
				String lienSerialNo = (String)lienInfo.get("SERIAL_NO");
				String lienLotNo = (String)lienInfo.get("LOT_NO");
				String lienStatus = (String)lienInfo.get("LIEN_STATUS");
				Date lienStartDate = (Date)lienInfo.get("LIEN_START_DATE");
				Date lienEndDate = (Date)lienInfo.get("LIEN_END_DATE");
				String lienAuthFlag = (String)lienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
				String lienAuthNotes = (String)lienInfo.get("AUTHORIZATION_NOTES");
				String lienPersistItemId = (String)lienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");

				inspectionOrderLienDao.insertInspectionOrderLienInformation(lienId, lienInspOrderId, lienPartNo,
						isCalledFromLot ? lotNumber : lienLotNo, isCalledFromLot ? lienSerialNo : serialNumber,
								lienStatus, lienStartDate, lienEndDate, lienAuthFlag, lienAuthNotes, lienPersistItemId);
			}

		}

	}

	/**
	 * Reinserts discrepancy liens under the given serial and lot ids; every other field is copied
	 * from the row, and isCalledFromLot picks whether the lot number or the serial number is
	 * replaced, as for inspection liens.
	 */
	public void insertDiscrepancyLienDescription(String tempSerialId, String tempLotId, String lotNumber,
			String serialNo, List tempDiscLienList, boolean isCalledFromLot) {
		Iterator discLiensIterator = tempDiscLienList.listIterator();
		while( discLiensIterator.hasNext() ) {
			Map orderLienInfo = (Map) discLiensIterator.next();
			String tempLienId = (String)orderLienInfo.get("LIEN_ID");
			String tempInhLienId = (String)orderLienInfo.get("INH_LIEN_ID");
			String tempDiscId = (String)orderLienInfo.get("DISC_ID");
			Number tempDiscLineNo = (Number) orderLienInfo.get("DISC_LINE_NO");
			String tempLienStatus = (String)orderLienInfo.get("LIEN_STATUS");
			Date tempLienStartDate = (Date)orderLienInfo.get("LIEN_START_DATE");
			Date tempLienEndDate = (Date)orderLienInfo.get("LIEN_END_DATE");
			String tempLienDiscPersistAuthFlag = (String)orderLienInfo.get("LIEN_DISC_PERSIST_AUTH_FLAG");
			String tempAuthorizationNotes = (String)orderLienInfo.get("AUTHORIZATION_NOTES");
			String tempLienPersistUptoItemId = (String)orderLienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
			String tempPartNo = (String)orderLienInfo.get("PART_NO");
			String tempSerialNo = (String)orderLienInfo.get("SERIAL_NO");
			String tempLotNumber = (String)orderLienInfo.get("LOT_NO");

			lienDao.insertDiscrepancyLienDescription( tempPartNo, tempSerialId, tempLotId, tempLienId, tempInhLienId,
					tempDiscId, tempDiscLineNo, tempLienStatus, tempLienStartDate,
					tempLienEndDate, tempLienDiscPersistAuthFlag, tempAuthorizationNotes, tempLienPersistUptoItemId,
					isCalledFromLot ? tempSerialNo : serialNo,
					isCalledFromLot ? lotNumber : tempLotNumber);
		}
	}

	/**
	 * Same pattern for order liens: the serial and lot ids come from the arguments, the rest from
	 * the row, and the lot number or the serial number is replaced according to isCalledFromLot.
	 */
	public void insertOrderLienDescription(String tempSerialId, String tempLotId, String lotNumber,
			String serialNo, List tempOrderLienList, boolean isCalledFromLot) {
		Iterator orderLiensIterator = tempOrderLienList.listIterator();
		while( orderLiensIterator.hasNext() ) {
			Map orderLienInfo = (Map) orderLiensIterator.next();
			String tempLienId = (String)orderLienInfo.get("LIEN_ID");
			String tempInhLienId = (String)orderLienInfo.get("INH_LIEN_ID");
			String tempOrderId = (String)orderLienInfo.get("ORDER_ID");
			String tempLienStatus = (String)orderLienInfo.get("LIEN_STATUS");
			Date tempLienStartDate = (Date)orderLienInfo.get("LIEN_START_DATE");
			Date tempLienEndDate = (Date)orderLienInfo.get("LIEN_END_DATE");
			String tempLienWoPersistAuthFlag = (String)orderLienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
			String tempAuthorizationNotes = (String)orderLienInfo.get("AUTHORIZATION_NOTES");
			String tempLienPersistUptoItemId = (String)orderLienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
			String tempPartNo = (String)orderLienInfo.get("PART_NO");
			String tempSerialNo = (String)orderLienInfo.get("SERIAL_NO");
			String tempLotNo = (String)orderLienInfo.get("LOT_NO");

			lienDao.insertOrderLienDescription( tempPartNo, tempSerialId, tempLotId, tempLienId, tempInhLienId, tempOrderId,
					tempLienStatus, tempLienStartDate, tempLienEndDate, tempLienWoPersistAuthFlag,
					tempAuthorizationNotes, tempLienPersistUptoItemId, isCalledFromLot ? tempSerialNo : serialNo,
					isCalledFromLot ? lotNumber : tempLotNo);
		}
	}

	/**
	 * Derives the as-worked item status for a moved unit by ranking PENDING 1, IN QUEUE 2 and IN
	 * PROCESS 3. An item status outside those three is replaced by the serial status, even a null
	 * one. For Manufacturing, MFG or empty order types a ranked item status stays. For other types
	 * the higher-ranked of item and serial status is kept; a non-empty serial status outside the
	 * list leaves the item status unchanged.
	 */
	protected String selectAsWorkedItemStatus(String itemId,
			String orderType, String tempSerialId, String tempLotId,
			String serialStatus) {
		Map asWorkedItemInformation = serialDao.selectAsWorkedItemInformation( itemId, tempSerialId, tempLotId );
		String asWorkedItemStatus = (String) asWorkedItemInformation.get("AS_WORKED_ITEM_STATUS");
		ArrayList statusList = new ArrayList();
		statusList.add("PENDING");
		statusList.add("IN QUEUE");
		statusList.add("IN PROCESS");
		if (statusList.contains(asWorkedItemStatus)) {
			if (StringUtils.isNotEmpty(orderType) && 
					!SoluminaUtils.stringEquals(orderType, "Manufacturing") &&
					!SoluminaUtils.stringEquals(orderType, "MFG")) {

				// An empty serial status ranks 0, so it can never replace a ranked item status.
				if (StringUtils.isEmpty(serialStatus)||statusList.contains(serialStatus)) {
					// Example: item PENDING gives 1 and serial IN PROCESS gives 3, so the
					// difference is -2 and the status becomes IN PROCESS; item IN PROCESS with
					// serial PENDING gives 2 and is kept.
					int itemStatusCode = statusList.indexOf(asWorkedItemStatus)+1;
					int serialStatusCode = 0;
					if (statusList.contains(serialStatus)) 
						serialStatusCode = statusList.indexOf(serialStatus)+1;
					int difference = itemStatusCode - serialStatusCode;
					if (difference<0)
						asWorkedItemStatus = serialStatus;
				}
			}
		}
		else
		{
			asWorkedItemStatus = serialStatus;
		}
		return asWorkedItemStatus;
	}

	/**
	 * Runs every check for a lot rename before anything is written: duplicate lot numbers, scrap
	 * on the old lot, checkLot, order type conflicts, component effectivity, and finally whether
	 * other orders already hold the new lot number with an exact serial match.
	 */
	protected void requiredValidationsBeforeUpdateLot(String orderId,
			String lotId, String lotNumber, Number lotQuantity,
			String action, String calledFrom, String itemId,
			String orderType, String partNo, String oldLotNumber, Number scrapQty) {
		//Prevent two lots with the same number unless inserting or called from the inspection order.
		if((StringUtils.isEmpty(action)||
				!SoluminaUtils.stringEquals(action, "Insert"))&&
				!SoluminaUtils.stringEquals(calledFrom, "Inspection Order") ) {

					// Skipped for Insert actions and calls from Inspection Order; a null or empty
					// action still runs the check.
					this.checkForDuplicateLotNo(orderId, lotNumber, oldLotNumber, orderType, partNo);
				}


		// Any scrap above zero on the old lot blocks the rename; intValue truncates, so a scrap of
		// 0.5 counts as zero and passes.
		if((scrapQty!=null)&&(scrapQty.intValue()>NumberUtils.INTEGER_ZERO.intValue() ))
		{
			message.raiseError("MFI_D7741E8C4D1A4DBCAA56821CC63446E3", oldLotNumber );
		}

		// N is the flag checkLot receives on the rename path, where insertLot passes Y.
		lotValidator.checkLot(orderId, null, lotNumber, lotQuantity, "N", null);

		this.checkOrderTypeIfOtherOrderExists(orderId, lotId, orderType);
		
		checkForValidEffectivity(orderId, lotNumber);

		// Scans the other orders with the new lot number and stops at the first one lacking an
		// exact serial match. The error is raised only when such orders exist, every one of them
		// matches, and the order is not MRO. Example: two matching orders on a non-MRO order raise
		// the error; if the second lacks a match, orderFlag becomes true and nothing is raised.
		List orderIdList = lotDao.selectOrderIdWithSameLotNo(lotNumber, orderId, itemId);
		Iterator orderIdIterator = orderIdList.listIterator();
		int size = orderIdList.size();
		boolean orderFlag = false;
		while ( orderIdIterator.hasNext() && !orderFlag ) {
			Map orderIdMap = (Map) orderIdIterator.next();
			String targetOrderId = (String)orderIdMap.get("ORDER_ID");
			boolean serialNumberExist = lotDao.selectExactSerialNumberExists(orderId, targetOrderId);

			if(!serialNumberExist){
				orderFlag = true;
			}
		}
		String isMRO = orderDetails.isMRO(orderId);
		if (size>0 && !orderFlag && SoluminaUtils.stringEquals(isMRO, "N")) {
			message.raiseError("MFI_E3D433EABB50470881E953A138A17867", lotNumber );
		}
		
	}
	
	/**
	 * Loop form of the effectivity rule: each LOT item row with a unit type is checked against the
	 * lot number, and a failing row raises an error naming its part number. Rows without a unit
	 * type count as valid.
	 */
	protected void checkForValidEffectivity(String orderId, String lotNumber) {
		List itemInformationList = orderDao.selectOrderItemInformation(orderId, "LOT");

		if (!itemInformationList.isEmpty()) {

			Iterator itemInformationIterator = itemInformationList.listIterator();
			while( itemInformationIterator.hasNext() ) {
				Map partInformation = (Map) itemInformationIterator.next();
				String unitType = (String)partInformation.get("UNIT_TYPE");
				String effectivityFrom = (String)partInformation.get("EFF_FROM");
				String effectivityThru = (String)partInformation.get("EFF_THRU");
				Date effectivityFromDate = (Date)partInformation.get("EFF_FROM_DATE");
				Date effectivityThruDate = (Date)partInformation.get("EFF_THRU_DATE");
				String partNumber = (String)partInformation.get("PART_NO");

				boolean isEffectivityValueValid = true;
				if(StringUtils.isNotEmpty(unitType)){
					isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, lotNumber, orderId, unitType,
							effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
				}

				if (!isEffectivityValueValid) {
					message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", partNumber);
				}
			}
		}

	}

	protected void checkOrderTypeIfOtherOrderExists(String orderId,
			String lotId, String orderType) {
		// Existence of another Manufacturing lot description for this lot id, other than on this
		// order.
		boolean otherOrderExists = lotDao.selectOrderAndLotDescriptionExists(lotId, orderId, "Manufacturing");
		String orderControl =  orderDetails.orderControl(orderId);
		// Combined with the inner test, the error path is reached only when otherOrderExists is
		// true, the order control is not NONE, and the order type is non-empty and neither
		// Manufacturing nor MFG.
		if( !SoluminaUtils.stringEquals(orderControl, "NONE") &&
				(SoluminaUtils.stringEquals(orderType, "Manufacturing")
						|| SoluminaUtils.stringEquals(orderType, "MFG") || otherOrderExists)) {
			if(StringUtils.isNotEmpty(orderType) &&
					!SoluminaUtils.stringEquals(orderType, "Manufacturing") &&
					!SoluminaUtils.stringEquals(orderType, "MFG"))
			{
				try {
					// Existence is signalled by the query returning normally; an
					// EmptyResultDataAccessException means no such record, is logged, and the
					// check passes.
					lotDao.selectOrderAndLotDescriptionExists(lotId, "Manufacturing");
					message.raiseError("MFI_50161");
				}
				catch( EmptyResultDataAccessException erdae ) {
					logger.debug(erdae.getMessage(),erdae);
				}
			}
		}
	}

	/**
	 * Looks for Manufacturing orders of the same part, other than this one, that already use the
	 * new lot number. For Manufacturing or MFG orders any hit is an error. For other types an
	 * error is raised only when the existing lot number also has such an order and the first order
	 * of the two lists differs; if the existing number has none, the rename passes.
	 */
	protected void checkForDuplicateLotNo(String orderId, String lotNumber, String existingLotNumber, String orderType,
			String partNo) {
		//Get all the order information where the new lot number is previously assigned for a manufacturing order
		//of the same part and where it is different from this order
		List tempOrderInfoList1 = serialDao.selectManufacturingOrderInfo(partNo, orderId, null, lotNumber, "N", "Y");
		if ( ! tempOrderInfoList1.isEmpty() )
		{
			if(SoluminaUtils.stringEquals(orderType, "Manufacturing")
					|| SoluminaUtils.stringEquals(orderType, "MFG")) {

				message.raiseError("MFI_57899", lotNumber );
			}
			else {

				List tempOrderInfoList2 = serialDao.selectManufacturingOrderInfo(partNo, orderId, null, existingLotNumber, "N", "Y");
				if(!tempOrderInfoList2.isEmpty()) {
					Map tempOrderMap1 = (Map)tempOrderInfoList1.get(0);
					String tempOrderId1 = (String)tempOrderMap1.get("ORDER_ID");
					Map tempOrderMap2 = (Map)tempOrderInfoList2.get(0);
					String tempOrderId2 = (String)tempOrderMap2.get("ORDER_ID");
					if( !SoluminaUtils.stringEquals(tempOrderId1,tempOrderId2)) {
						message.raiseError("MFI_62A8344FB18F429483D3AB04E7DF221D", existingLotNumber, lotNumber );
					}	
				}
			}
		}
	}
	
	/**
	 * Inserts or updates lot information in a given work order. If the lot id is not provided a new
	 * lot will be created. If it is provided the lot information will be updated.
	 * 
	 * @param orderId
	 * @param lotId
	 * @param lotNumber
	 * @param lotQuantity
	 */
	@Override	
	public void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity) {
		// Same as the five-argument form with no calledFrom.
		insertUpdateLot(orderId, lotId, lotNumber, lotQuantity, null);
	}
	
	
	/**
	 * Inserts a lot when lotId is empty and renames it otherwise, then brings related inspection
	 * orders in line, removes the old lot id if nothing uses it any more, and refreshes the
	 * auxiliary view. The old lot number and related inspection order are read before the change,
	 * since afterwards the lot carries the new number.
	 */
	@Override
	public void insertUpdateLot(String orderId, String lotId, String lotNumber, Number lotQuantity, String calledFrom) {

		Map orderInfoMap = orderDao.selectOrderDetails(orderId);
		String itemId = (String) orderInfoMap.get("ITEM_ID");
		String partNo = (String) orderInfoMap.get("PART_NO");
		String partChg = (String) orderInfoMap.get("PART_CHG");
		// Only an existing lot has an old number; for an insert it stays null.
		String oldLotNo = StringUtils.isNotEmpty(lotId) ? lotDao.selectLotNumber(lotId, orderId) : null;
		String oldLotId = lotId;
		List inspOrderList = selectRelatedInspectionOrderList(orderId, itemId, oldLotNo);
		String inspOrderId = null;


		// Only the first related inspection order is used.
		if(inspOrderList.size() > 0) {
			Map inspOrderMap = (Map)inspOrderList.get(0);
			inspOrderId = (String) inspOrderMap.get("INSP_ORDER_ID");
		}
		// The unit check runs before either branch, with the LOT unit type and no serial.
		serial.validateOrderUnit(orderId, lotNumber, null, "LOT");

		// One buffer collects text from the rename and from the inspection order step, so both are
		// shown in a single message.
		StringBuffer messageText = new StringBuffer();
		if(StringUtils.isEmpty(lotId)) {
			insertLot(orderId, lotNumber, orderInfoMap, inspOrderId);
		}
		else {
			// Passes a null action, so the duplicate lot number check runs unless calledFrom is
			// Inspection Order.
			updateLot(orderId, lotId, lotNumber, lotQuantity,
					null, calledFrom, messageText);
		}
		updateLotNoOfInspectionOrder(lotId, lotNumber, calledFrom, itemId, partNo, partChg,
				oldLotNo, inspOrderId, messageText);		

		// oldLotId is the incoming lotId, so for an insert it is empty and nothing is removed.
		this.removeUnusedLotNoFromAsworkedItem(orderId, partNo, oldLotId);

		event.refreshAuxUdv();
	}

	/**
	 * Reads the related inspection order's flags, finds inspection orders sharing serials and the
	 * old lot number, updates the inspection order's lot number unless the call came from that
	 * screen, and shows any collected message. The session entry INSP_ORDER_NO_LIST is cleared
	 * last, after displayInspectionOrderMessageText may have read it.
	 */
	protected void updateLotNoOfInspectionOrder(String lotId, String lotNumber, String calledFrom,
			String itemId, String partNo, String partChg, String oldLotNo,
			String inspOrderId, StringBuffer messageText) {
		
		String inspSerialFlag = "";
		String inspLotFlag = "";
		String inspectionType = "";
		List<Map<String, String>> inspOrderList = new ArrayList<Map<String, String>>();

		if(!StringUtils.isEmpty(inspOrderId)){
		Map<String, Object> inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderInfo( inspOrderId );
		inspSerialFlag = (String) inspectionOrderDescMap.get("SERIAL_FLAG");
		inspLotFlag = (String) inspectionOrderDescMap.get("LOT_FLAG");
		inspectionType = (String) inspectionOrderDescMap.get("INSPECTION_TYPE");
		}
		// True only when both flags are Y in any case; without an inspection order both stay empty
		// and this is false.
		boolean isSerialLotControlInspOrder = StringUtils.equalsIgnoreCase(inspSerialFlag, "Y") &&
				StringUtils.equalsIgnoreCase(inspLotFlag, "Y");
				
		List<Map<String, String>> serialNoList = getSerialNoAssociatedWithLotNumber(itemId, oldLotNo, lotId, inspectionType);
		// Serial numbers are quoted and joined, for example S1 and S2 give 'S1','S2'.
		String serialNosString = convertListToCommaSeparatedQuotedString(serialNoList, "SERIAL_NO");
		inspOrderList = inspectionOrderDao.selectInspectionOrders(itemId, 
				oldLotNo, isSerialLotControlInspOrder, serialNosString);  // Displaying all inspection orders having same serial and lot with new lot number
		//If not called from the inspection order and a related inspection order exists, update its lot number as well.
		if(!StringUtils.isEmpty(inspOrderId) && !SoluminaUtils.stringEquals(calledFrom, "Inspection Order")) {
			// Skipped when the call came from the inspection order itself, so the change is not
			// pushed back to its source.
			inspectionOrder.updateLotNo(inspOrderId,partNo,partChg, itemId, oldLotNo,  
					lotNumber,lotId, "WORK_ORDER");
		} 

		displayInspectionOrderMessageText(calledFrom, messageText, inspOrderList);
		// The message is shown only if the rename or the inspection step added text.
		if(!messageText.toString().isEmpty()){
			message.showMessage("MFI_6B249F2F6744419CA58E0EEDB8B8C05D", messageText.toString());			
		}

		//Clear the inspection order number list from the user session
		SoluminaContextHolder.getUserContext().setUserSessionParameter( "INSP_ORDER_NO_LIST", "" );	
	}

	protected List<Map<String, String>> getSerialNoAssociatedWithLotNumber(String itemId, String oldLotNo, String lotId, String inspectionType) {
		List<Map<String, String>> serialNoList = new ArrayList<Map<String, String>>();
		// For a manufacturing inspection with a TEMP lot, also filter on the lot id
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing") &&
				StringUtils.equalsIgnoreCase(oldLotNo, "TEMP")) {
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo( itemId, oldLotNo, lotId );
		} else {
			serialNoList = inspectionOrderDao.selectInspectionOrderSerialNo( itemId, oldLotNo );
		}
		return serialNoList;
	}

	/**
	 * Quotes and SQL-escapes the value under key in each record and joins them with commas; S1 and
	 * O'B give 'S1','O''B'. An empty list gives an empty string, and the length test keeps
	 * deleteCharAt from running on it.
	 */
	protected String convertListToCommaSeparatedQuotedString(
			List<Map<String, String>> list, String key) {
		StringBuilder formattedString = new StringBuilder();
		for (Map<String, String> record : list) {
			formattedString.append("'" + StringEscapeUtils.escapeSql(record.get(key)) + "'" + ",");
		}
		if (formattedString.length() != 0) {
			formattedString.deleteCharAt(formattedString.length() - 1);
		}
		return formattedString.toString();
	}
	
	protected void displayInspectionOrderMessageText(String calledFrom, StringBuffer messageText, 
			List<Map<String, String>> inspOrderList) {
		
		// From Inspection Order the numbers come from the user session, otherwise from the
		// selected inspection orders; a line is appended only when that text is non-empty.
		String inspOrderString = SoluminaUtils.stringEquals(calledFrom, "Inspection Order" ) ? 
				getInspectionOrderNumberFromSession(): getInspectionOrderNumber(inspOrderList);
		
		if ( StringUtils.isNotEmpty(inspOrderString) ) {
			//List all related inspection orders in the message.
		messageText.append("\n"+message.buildUnformattedMessage("",
				"MFI_69D0084A218442F3BD26AF2418624D65", inspOrderString, false));
		}		
		
	}

	protected String getInspectionOrderNumberFromSession() {
		return SoluminaContextHolder.getUserContext().getUserSessionParameter("INSP_ORDER_NO_LIST");
		
	}

	/**
	 * Joins distinct inspection order numbers with a semicolon and a space, keeping first-seen
	 * order: IO1, IO1, IO2 give IO1; IO2. An empty list gives an empty string.
	 */
	protected String getInspectionOrderNumber(List<Map<String, String>> inspOrderList) {
		return inspOrderList.stream()
				.map(inspOrder -> inspOrder.get("INSP_ORDER_NO"))
				.distinct()
				.collect(Collectors.joining("; "));
	}

	protected List selectRelatedInspectionOrderList(String orderId,
			String itemId, String oldLotNo) {
		// Inspection orders linked to the work order lot are preferred; only when there are none
		// is the search made by item and old lot number.
		List inspOrderList = orderDao.selectInspectionOrderIdfromWorkOrderLot(orderId);
		
		// no inspection order on the work order lot: look up by item and old lot number
		if(inspOrderList.size() == 0) {
			inspOrderList = serialDao.selectInspectionOrders(itemId, 
					oldLotNo, null);
		}
		return inspOrderList;
	}
	
	/**
	 * Cleans up the old lot once it is no longer used by the order.
	 *  @param orderId
	 *  @param partNo
	 *  @param oldLotId - old lot id for the order
	 */ 
	protected void removeUnusedLotNoFromAsworkedItem(String orderId, String partNo, String oldLotId) {
			
		if ( StringUtils.isNotEmpty(oldLotId) ) {
			// Acts only when no lot description on this order still uses the old lot id: with a
			// discrepancy lien on that lot the as-worked item is updated, otherwise the lot
			// description information is deleted. An empty oldLotId, as on insert, skips
			// everything.
			boolean lotNumberExists = lotDao.selectLotNumberExists(oldLotId, orderId);
			if ( !lotNumberExists ) {
				//If a discrepancy lien exists on the lot, update the as worked item.
				if (lienDao.isDiscLienExistsOnLot(oldLotId, partNo, orderId)) {
					asWorkedItemDao.updateAsWorkedItem(partNo, oldLotId, orderId);	
				}
				//Otherwise delete the lot description information.
				else {
					lotDao.deleteLotDescriptionInfo(orderId, oldLotId, partNo);
				}
			}
		}
	}
	
	/**
	 * Insert path of insertUpdateLot. LOT and LOT1 order control create a serial with the lot, and
	 * when no related inspection order exists such orders with a plan and MFG instructions also
	 * get a manufacturing inspection order for the lot. The order's ORDER_TYPE is passed on as the
	 * order type.
	 */
	protected void insertLot(String orderId, String lotNumber, Map orderInfoMap, String inspOrderId) {
		
		// Any order control other than LOT or LOT1 inserts the lot without a serial.
		String NeedsSerial = "N";
		String orderControlType = orderDetails.orderControl(orderId);
		String orderInstructionType = (String) orderInfoMap.get("ORDER_TYPE");
		Number orderQuantity = (Number) orderInfoMap.get("ORDER_QTY");

		if( SoluminaUtils.stringEquals(orderControlType, "LOT")||
				SoluminaUtils.stringEquals(orderControlType, "LOT1")){
			NeedsSerial = "Y";
		}


		// ORDER_QTY is passed as the lot quantity, so the new lot covers the whole order quantity.
		this.insertLot(orderId, lotNumber, orderQuantity, NeedsSerial,
				orderInstructionType);

		if(StringUtils.isEmpty(inspOrderId)){
			// For LOT and LOT1 order control, create the manufacturing inspection order
			if(SoluminaUtils.stringEquals(orderControlType, "LOT") || 
					SoluminaUtils.stringEquals(orderControlType, "LOT1")){
				Date schedStartDate = (Date) orderInfoMap.get("SCHED_START_DATE");
				Date schedEndDate = (Date) orderInfoMap.get("SCHED_END_DATE");
				String orderNo = (String) orderInfoMap.get("ORDER_NO");
				String orderUom = (String) orderInfoMap.get("ORDER_UOM");
				String instructionType = (String) orderInfoMap.get("INSTRUCTIONS_TYPE");
				String tempSerialFlag = (String) orderInfoMap.get("SERIAL_FLAG");
				String tempLotFlag = (String) orderInfoMap.get("LOT_FLAG");
				String tempItemId = (String) orderInfoMap.get("ITEM_ID");
				String planId = (String) orderInfoMap.get("PLAN_ID");
				Number planVersion = (Number) orderInfoMap.get("PLAN_VERSION");
				Number planRevision = (Number) orderInfoMap.get("PLAN_REVISION");
				Number planAlterations = (Number) orderInfoMap.get("PLAN_ALTERATIONS");

				String tempSchedStartDate = null;
				String tempSchedEndDate = null;
				// Scheduled dates are turned into text with this pattern before being passed on; a
				// null date stays null.
				SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");   	

				if (schedStartDate!=null) {        
					tempSchedStartDate = dateFormatter.format(schedStartDate);
				}
				if (schedEndDate!=null) {          
					tempSchedEndDate = dateFormatter.format(schedEndDate);  
				}
				// Needs a non-empty plan id and instruction type MFG; the inspection order gets no
				// serial numbers, the LOT unit type, the order quantity and the lot number.
				if(StringUtils.isNotEmpty(planId) && SoluminaUtils.stringEquals(instructionType, "MFG")){
					serial.createMfgInspectionOrder(orderId, new String[0], inspOrderId, orderNo, orderUom, tempSerialFlag, tempLotFlag, tempItemId, planId, planVersion, planRevision, planAlterations, true, tempSchedStartDate, tempSchedEndDate, "LOT", orderQuantity, lotNumber);
				}
			}
		}
		// The tool view is refreshed on every insert, whether or not an inspection order was made.
		event.refreshTool();
	}

	/**
	 * Moves a lot with no old lot number, sample list or split quantity.
	 */
	public void reassignLot(String parentOrderId, String newOrderId, String lotId )
	{
		this.reassignLot(parentOrderId,newOrderId,lotId,null,null,null);
	}


	/**
	 * Moves a lot and everything recorded for it from the parent order to the new order.
	 * Descriptions, as-worked BOM, serial operations, buyoffs, data collection, items, tools and
	 * their histories move by update or by insert then delete; user activity and holds follow; the
	 * parent's descriptions are deleted; rework or supplemental discrepancies are relinked; and
	 * the as-worked item gets the new order id. oldLotNumber, sampleNoList and splitQuantity are
	 * not read.
	 */
	@Override	
	public void reassignLot(String parentOrderId, String newOrderId, String lotId, 
			String oldLotNumber, String sampleNoList, Number splitQuantity )
	{
		ContextUtil.getUsername();
		// The new order's lot description is inserted from the parent's row first; the parent copy
		// is deleted only near the end, after every dependent row has moved.
		lotDao.insertLotDescription(newOrderId, parentOrderId, lotId);
		lotDao.updateLotDescriptionHistory(newOrderId, parentOrderId, lotId);
		lotDao.insertSerialDescription(newOrderId, 
				"N/A", parentOrderId, lotId);
		lotDao.updateSerialDescriptionHistory(newOrderId, parentOrderId, lotId);

		String orderNumber = orderDetails.getOrderNumber(newOrderId);
		// The new order's number is written into the as-worked BOM together with its id.
		lotDao.updateAsWorkedBom(newOrderId, orderNumber, parentOrderId, lotId);
		lotDao.updateAsWorkedBomHistory(newOrderId, orderNumber, parentOrderId, lotId);
		// serial operation
		lotDao.updateSerialOperation(newOrderId, parentOrderId, lotId);
		// serial operation buyoff
		lotDao.updateSerialOperationBuyoff(newOrderId, parentOrderId, lotId);
		// serial operation data collection
		lotDao.insertSerialOperationDataCollection(newOrderId, parentOrderId, lotId);
		// Data collection rows are inserted for the new order and then deleted from the parent
		// rather than updated in place; tools below follow the same insert then delete pattern.
		lotDao.deleteSerialOperationDataCollection(parentOrderId, lotId);
		// serial operation item
		lotDao.updateSerialOperationItem(newOrderId, parentOrderId, lotId);
		// serial operation tool
		lotDao.insertSerialOperationTool(newOrderId, parentOrderId, lotId);
		// serial operation tool data collection
		lotDao.updateSerialOperationToolDataCollection(newOrderId, parentOrderId, lotId);
		// Tool data collection is moved to the new order before the parent's tool rows are
		// deleted.
		lotDao.deleteSerialOperationTool(parentOrderId, lotId);
		// serial hold history
		lotDao.updateSerialHoldHistory(newOrderId, parentOrderId, lotId);
		// history tables
		lotDao.updateSerialOperationToolDataCollectionHistory(newOrderId, parentOrderId, lotId);
		lotDao.updateSerialOperationBuyoffHistory(newOrderId, parentOrderId, lotId);
		lotDao.updateSerialOperationDataCollectionHistory(newOrderId, parentOrderId, lotId);
		lotDao.updateSerialOperationItemHistory(newOrderId, parentOrderId, lotId);
		lotDao.updateSerialOperationToolHistory(newOrderId, parentOrderId, lotId);
		lotDao.updateSerialOperationHistory(newOrderId, parentOrderId, lotId);
		//Select all the serials for the particular order_id and lot_id
		ListIterator serialIterator = lotDao.selectSerialIds(newOrderId, lotId).listIterator();
		// Serials are selected by the new order id, so this runs after the serial description has
		// been copied to it.
		while( serialIterator.hasNext() ) {
			Map serialIdMap = (Map) serialIterator.next();
			String serialId = (String) serialIdMap.get("SERIAL_ID");
			serialDao.updateUserActivitySerial(newOrderId, serialId, lotId);
		}

		// move the holds to the new order
		List holdInformationList = lotDao.selectHoldInformation(lotId, parentOrderId);
		if (!holdInformationList.isEmpty() ) {
			// The sentinel makes the first row differ from any real hold id other than x. A hold
			// is inserted for the new order only when its id differs from the previous row's, so
			// rows repeating the same HOLD_ID back to back insert it once.
			String lastHoldId = "x"; // for check with the next hold_id
			ListIterator holdInformationIterator = holdInformationList.listIterator();
			while( holdInformationIterator.hasNext() ) {
				Map holdInformationMap = (Map) holdInformationIterator.next();
				String holdId = (String) holdInformationMap.get("HOLD_ID");
				Number stepKey = (Number) holdInformationMap.get("STEP_KEY");
				String operationNumber = (String) holdInformationMap.get("OPER_NO");
				String holdType = (String) holdInformationMap.get("HOLD_TYPE");
				String stopType = (String) holdInformationMap.get("STOP_TYPE");
				String holdStatus = (String) holdInformationMap.get("HOLD_STATUS");
				String itemId = (String) holdInformationMap.get("ITEM_ID");
				Number quantityShort = (Number) holdInformationMap.get("QTY_SHORT");
				Date actualStartDate = (Date) holdInformationMap.get("ACTUAL_START_DATE");
				Date actualEndDate = (Date) holdInformationMap.get("ACTUAL_END_DATE");
				Date scheduleStartDate = (Date) holdInformationMap.get("SCHED_START_DATE");
				Date scheduleEndDate = (Date) holdInformationMap.get("SCHED_END_DATE");
				String notes = (String) holdInformationMap.get("NOTES");
				Number operationKey = (Number) holdInformationMap.get("OPER_KEY");
				String holdReference1 = (String) holdInformationMap.get("HOLD_REF1");
				String holdReference2 = (String) holdInformationMap.get("HOLD_REF2");
				String holdReference3 = (String) holdInformationMap.get("HOLD_REF3");
				String holdReference4 = (String) holdInformationMap.get("HOLD_REF4");
				String holdReference5 = (String) holdInformationMap.get("HOLD_REF5");
				String tempLotId = (String) holdInformationMap.get("LOT_ID");
				String ucfHoldVarchar1 = (String) holdInformationMap.get("UCF_HOLD_VCH1");
				String ucfHoldVarchar2 = (String) holdInformationMap.get("UCF_HOLD_VCH2");
				String ucfHoldVarchar3 = (String) holdInformationMap.get("UCF_HOLD_VCH3");
				String ucfHoldVarchar4 = (String) holdInformationMap.get("UCF_HOLD_VCH4");
				String ucfHoldVarchar5 = (String) holdInformationMap.get("UCF_HOLD_VCH5");
				String ucfHoldVarchar6 = (String) holdInformationMap.get("UCF_HOLD_VCH6");
				String ucfHoldVarchar7 = (String) holdInformationMap.get("UCF_HOLD_VCH7");
				String ucfHoldVarchar8 = (String) holdInformationMap.get("UCF_HOLD_VCH8");
				String ucfHoldVarchar9 = (String) holdInformationMap.get("UCF_HOLD_VCH9");
				String ucfHoldVarchar10 = (String) holdInformationMap.get("UCF_HOLD_VCH10");
				String ucfHoldVarchar11 = (String) holdInformationMap.get("UCF_HOLD_VCH11");
				String ucfHoldVarchar12 = (String) holdInformationMap.get("UCF_HOLD_VCH12");
				String ucfHoldVarchar13 = (String) holdInformationMap.get("UCF_HOLD_VCH13");
				String ucfHoldVarchar14 = (String) holdInformationMap.get("UCF_HOLD_VCH14");
				String ucfHoldVarchar15 = (String) holdInformationMap.get("UCF_HOLD_VCH15");
				Number ucfHoldNumber1 = (Number) holdInformationMap.get("UCF_HOLD_NUM1");
				Number ucfHoldNumber2 = (Number) holdInformationMap.get("UCF_HOLD_NUM2");
				Number ucfHoldNumber3 = (Number) holdInformationMap.get("UCF_HOLD_NUM3");
				Number ucfHoldNumber4 = (Number) holdInformationMap.get("UCF_HOLD_NUM4");
				Number ucfHoldNumber5 = (Number) holdInformationMap.get("UCF_HOLD_NUM5");
				String ucfHoldFlag1 = (String) holdInformationMap.get("UCF_HOLD_FLAG1");
				String ucfHoldFlag2 = (String) holdInformationMap.get("UCF_HOLD_FLAG2");
				String ucfHoldFlag3 = (String) holdInformationMap.get("UCF_HOLD_FLAG3");
				String ucfHoldFlag4 = (String) holdInformationMap.get("UCF_HOLD_FLAG4");
				String ucfHoldFlag5 = (String) holdInformationMap.get("UCF_HOLD_FLAG5");
				Date ucfHoldDate1 = (Date) holdInformationMap.get("UCF_HOLD_DATE1");
				Date ucfHoldDate2 = (Date) holdInformationMap.get("UCF_HOLD_DATE2");
				Date ucfHoldDate3 = (Date) holdInformationMap.get("UCF_HOLD_DATE3");
				Date ucfHoldDate4 = (Date) holdInformationMap.get("UCF_HOLD_DATE4");
				Date ucfHoldDate5 = (Date) holdInformationMap.get("UCF_HOLD_DATE5");
				String ucfHoldVarchar2551 = (String) holdInformationMap.get("UCF_HOLD_VCH255_1");
				String ucfHoldVarchar2552 = (String) holdInformationMap.get("UCF_HOLD_VCH255_2");
				String ucfHoldVarchar2553 = (String) holdInformationMap.get("UCF_HOLD_VCH255_3");
				String ucfHoldVarchar40001 = (String) holdInformationMap.get("UCF_HOLD_VCH4000_1");
				String ucfHoldVarchar40002 = (String) holdInformationMap.get("UCF_HOLD_VCH4000_2");
				String securityGroup = (String) holdInformationMap.get("SECURITY_GROUP");
				String holdInfoUserId = (String) holdInformationMap.get("UPDT_USERID");
				Date holdInfoTimeStamp = (Date) holdInformationMap.get("TIME_STAMP");
				String holdInfoLastAction = (String) holdInformationMap.get("LAST_ACTION");
				if(!SoluminaUtils.stringEquals(lastHoldId,holdId)) {
					try {
						lotDao.insertHold( holdId, holdInfoUserId, holdInfoTimeStamp, holdInfoLastAction,
								stepKey, newOrderId, operationNumber, holdType, stopType, holdStatus, itemId, quantityShort,
								actualStartDate, actualEndDate, scheduleStartDate, scheduleEndDate, notes, operationKey,
								holdReference1, holdReference2, holdReference3, holdReference4, holdReference5,
								ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
								ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10,
								ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
								ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5,
								ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5,
								ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5,
								ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002,
								securityGroup );
					}
					catch ( DataIntegrityViolationException exception ) {
						// An insert that hits a data integrity violation is traced and skipped;
						// the serial hold moves below still run for that row.
						logger.trace("1 > When insertHold generates the DataIntegrityViolationException.");
					}
				}
				lastHoldId = holdId;
				// Serial hold rows are moved only for hold rows that carry a lot id.
				if ( StringUtils.isNotEmpty(tempLotId) ) {
					lotDao.updateSerialHold( newOrderId, parentOrderId, lotId,holdId );

					//Old order id, new order id and lot id as where clause
					lotDao.updateOrderIdOfSerialHoldsHistory(newOrderId, parentOrderId, lotId, holdId);

					boolean serialHoldExists = lotDao.selectSerialHoldExists(parentOrderId, holdId);
					// After the move, a hold with no serial hold left on the parent is removed
					// from the parent together with its responsible resources.
					if (!serialHoldExists) {
						serialDao.deleteRespResourceForHold(parentOrderId, holdId);
						lotDao.deleteHold(parentOrderId, holdId);
					}
				}
			}
		}
		// The parent's serial and lot descriptions for the lot go only after everything else has
		// been moved.
		lotDao.deleteSerialDescription(parentOrderId, lotId);
		lotDao.deleteLotDescriptionInformation(parentOrderId, lotId);


		String parentOrderType = lotDao.selectParentOrderType(parentOrderId);

		// Only Rework and Supplemental parents, in any case, have their discrepancies relinked.
		if( StringUtils.equalsIgnoreCase(parentOrderType, "Rework")
				|| StringUtils.equalsIgnoreCase(parentOrderType, "Supplemental"))
		{
			//If there is discrepancy in source then the discrepancy will be linked with the new order.
			List parentDiscInfo = lotDao.selectDiscrepancyInformation( parentOrderId, "DISP_ORDER_ID");
			String tempOrderId = StringUtils.EMPTY;
			Map parentDiscMap = null;
			String parentDiscrepancyId = null;
			Number parentDiscrepancyLineNumber = null;
			if(parentDiscInfo.size() > 0)
			{
				try {
					ListIterator parentDiscIterator = parentDiscInfo.listIterator();
					while( parentDiscIterator.hasNext() ) {
						parentDiscMap = (Map) parentDiscIterator.next();
						parentDiscrepancyId = (String)parentDiscMap.get( "DISC_ID" );
						parentDiscrepancyLineNumber = (Number) parentDiscMap.get( "DISC_LINE_NO" );
						// For each parent discrepancy, the order holding it for this lot is found
						// and its discrepancy items are read.
						tempOrderId = lotDao.selectOrderId( lotId, parentOrderId, newOrderId, parentDiscrepancyId);

						String newDiscrepancyId = null;
						Number newDiscrepancyLineNumber = null;
						String newDiscrepancyDispOrderId = null;
						String newDiscrepancyOrderId = null;

						List newDiscInfo = lotDao.selectDiscrepancyInformation(tempOrderId, "ORDER_ID");

						Iterator newDiscIterator = newDiscInfo.listIterator();
						while( newDiscIterator.hasNext() ) {
							Map newDiscMap = (Map)newDiscIterator.next();
							newDiscrepancyId = (String)newDiscMap.get( "DISC_ID" );
							newDiscrepancyLineNumber = (Number)newDiscMap.get( "DISC_LINE_NO" );
							newDiscrepancyDispOrderId = (String)newDiscMap.get( "DISP_ORDER_ID" );
							newDiscrepancyOrderId = (String)newDiscMap.get( "ORDER_ID" );
							if( SoluminaUtils.stringEquals(parentDiscrepancyId ,newDiscrepancyId) &&
									(parentDiscrepancyLineNumber.intValue() < newDiscrepancyLineNumber.intValue())) {
								//update the newly created discrepancy item also.
								if ( StringUtils.isNotEmpty(newDiscrepancyDispOrderId) && ! SoluminaUtils.stringEquals(newOrderId,newDiscrepancyOrderId) ) {
									lotDao.updateDiscrepancyItem( newOrderId, newDiscrepancyId, newDiscrepancyLineNumber, parentOrderId );
								}
								serialDao.updateOperationText(newOrderId, newDiscrepancyId, parentDiscrepancyLineNumber, newDiscrepancyLineNumber);
							}
						}
					}
				}
				catch( EmptyResultDataAccessException e ) {
					// The try wraps the whole loop, so an empty result ends the relinking for all
					// remaining parent discrepancies; it is logged and the reassignment continues.
					logger.debug(e.getMessage(),e);
				}
			}
		}

		// Item and serial are read for the new order, so this lookup depends on the serial
		// description move above.
		Map orderAndSerialDescriptionMap = lotDao.selectOrderAndSerialDescription( newOrderId, lotId );
		String  itemId = (String)orderAndSerialDescriptionMap.get("ITEM_ID");
		String serialId = (String)orderAndSerialDescriptionMap.get("SERIAL_ID");

		Map itemInformation = asWorkedBomDao.selectItemInformation(itemId);
		String partNumber = (String)itemInformation.get("PART_NO");
		String partChange = (String)itemInformation.get("PART_CHG");
		// Apart from part, change and ids, only the new order id is given to the as-worked item
		// update; the other arguments are null.
		asWorkedItem.updateAsWorkedItem( partNumber, partChange,lotId, serialId,null,null,null,
				null,null, null,null,
				null,null,null,newOrderId,null,null,null,null,null);
	}

	/**
	 * Splits with no user-defined lot fields; every extension value is null.
	 */
	public void splitLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity)
	{
		this.splitLot(itemId,oldLotNumber,newLotNumber,splitQuantity,
				null,null,null,null,null,
				null,null,null,null,null,
				null,null,null,null,null,
				null,null,null,null,null,
				null,null,null,null,null,
				null,null,null,null,null,
				null,null,null,null,null);
	}


	public void splitLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity,
			String ucfLotVch1, String ucfLotVch2, 
			String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, 
			String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, 
			String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, 
			String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, 
			Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, 
			String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, 
			Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, 
			String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, 
			String ucfLotVch4000_1, String ucfLotVch4000_2) 
	{
		// Adds a null calledFrom and forwards.
		this.splitLot(itemId,oldLotNumber,newLotNumber,splitQuantity,ucfLotVch1,ucfLotVch2,
				ucfLotVch3,ucfLotVch4,ucfLotVch5,ucfLotVch6,ucfLotVch7,ucfLotVch8,ucfLotVch9,ucfLotVch10,ucfLotVch11,
				ucfLotVch12,ucfLotVch13,ucfLotVch14,ucfLotVch15,ucfLotNum1,ucfLotNum2,ucfLotNum3,ucfLotNum4,ucfLotNum5,
				ucfLotFlag1,ucfLotFlag2,ucfLotFlag3,ucfLotFlag4,ucfLotFlag5,
				ucfLotDate1,ucfLotDate2,ucfLotDate3,ucfLotDate4,ucfLotDate5,
				ucfLotVch255_1,ucfLotVch255_2,ucfLotVch255_3,ucfLotVch4000_1,ucfLotVch4000_2,null);
	}
    
    public void splitLot(String itemId, String oldLotNumber,
          String newLotNumber, Number splitQuantity,
           String ucfLotVch1, String ucfLotVch2,
           String ucfLotVch3, String ucfLotVch4, String ucfLotVch5,
           String ucfLotVch6, String ucfLotVch7, String ucfLotVch8,
           String ucfLotVch9, String ucfLotVch10, String ucfLotVch11,
           String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15,
           Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5,
           String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5,
           Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5,
           String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3,
           String ucfLotVch4000_1, String ucfLotVch4000_2,String calledFrom) 
    {
       // Adds a null current order id and forwards.
       this.splitLot(itemId,oldLotNumber,newLotNumber,splitQuantity,ucfLotVch1,ucfLotVch2,ucfLotVch3,ucfLotVch4,
                  ucfLotVch5,ucfLotVch6,ucfLotVch7,ucfLotVch8,ucfLotVch9,ucfLotVch10, ucfLotVch11,
                     ucfLotVch12,ucfLotVch13,ucfLotVch14, ucfLotVch15,
                     ucfLotNum1, ucfLotNum2, ucfLotNum3, ucfLotNum4, ucfLotNum5,
                     ucfLotFlag1,ucfLotFlag2,ucfLotFlag3,ucfLotFlag4,ucfLotFlag5,
                     ucfLotDate1, ucfLotDate2,ucfLotDate3, ucfLotDate4, ucfLotDate5,
                  ucfLotVch255_1,ucfLotVch255_2, ucfLotVch255_3,
                  ucfLotVch4000_1, ucfLotVch4000_2,
                  calledFrom,null);
	}    
	
	@Deprecated
	public void splitLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity,
			String ucfLotVch1, String ucfLotVch2, 
			String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, 
			String ucfLotVch6, String ucfLotVch7, String ucfLotVch8,
			String ucfLotVch9, String ucfLotVch10,String ucfLotVch11,
			String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15,
			Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5,
			String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5,
			Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5,
			String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2,
			String calledFrom, String currentOrderId) 
	{
		// Adds a null old lot id and sample list and forwards.
		this.splitLot(itemId,oldLotNumber,newLotNumber,splitQuantity,ucfLotVch1,ucfLotVch2,
				ucfLotVch3,ucfLotVch4,ucfLotVch5,ucfLotVch6,ucfLotVch7,ucfLotVch8,ucfLotVch9,ucfLotVch10,ucfLotVch11,
				ucfLotVch12,ucfLotVch13,ucfLotVch14,ucfLotVch15,ucfLotNum1,ucfLotNum2,ucfLotNum3,ucfLotNum4,ucfLotNum5,
				ucfLotFlag1,ucfLotFlag2,ucfLotFlag3,ucfLotFlag4,ucfLotFlag5,
				ucfLotDate1,ucfLotDate2,ucfLotDate3,ucfLotDate4,ucfLotDate5,
				ucfLotVch255_1,ucfLotVch255_2,ucfLotVch255_3,ucfLotVch4000_1,ucfLotVch4000_2,
				calledFrom,currentOrderId,null,null);
	}
	
	@Deprecated
	public void splitLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity,
			String ucfLotVch1, String ucfLotVch2, 
			String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, 
			String ucfLotVch6, String ucfLotVch7, String ucfLotVch8,
			String ucfLotVch9, String ucfLotVch10,String ucfLotVch11,
			String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15,
			Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5,
			String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5,
			Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5,
			String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, String ucfLotVch4000_1, String ucfLotVch4000_2,
			String calledFrom, String currentOrderId, String oldLotId, String sampleNoList) 
	{
		// Adds a null second caller tag, so the full split runs as a non-DI split.
		this.splitLot(itemId,oldLotNumber,newLotNumber,splitQuantity,ucfLotVch1,ucfLotVch2,
				ucfLotVch3,ucfLotVch4,ucfLotVch5,ucfLotVch6,ucfLotVch7,ucfLotVch8,ucfLotVch9,ucfLotVch10,ucfLotVch11,
				ucfLotVch12,ucfLotVch13,ucfLotVch14,ucfLotVch15,ucfLotNum1,ucfLotNum2,ucfLotNum3,ucfLotNum4,ucfLotNum5,
				ucfLotFlag1,ucfLotFlag2,ucfLotFlag3,ucfLotFlag4,ucfLotFlag5,
				ucfLotDate1,ucfLotDate2,ucfLotDate3,ucfLotDate4,ucfLotDate5,
				ucfLotVch255_1,ucfLotVch255_2,ucfLotVch255_3,ucfLotVch4000_1,ucfLotVch4000_2,
				calledFrom,currentOrderId,oldLotId,sampleNoList, null);	
	}
	
	
	
	/**
	 * Splits splitQuantity off the old lot into a new lot number. It rejects an identical number,
	 * a stopped or scrapped item, an old lot already consumed in an as-worked BOM, and a new
	 * number already on a Manufacturing order of the part. It then reuses or creates lot and
	 * serial ids, collects the orders above and below the current one unless this is a DI split,
	 * lets createNewLot copy each order's records, and finally lowers the parent item's quantity.
	 */
	@Deprecated
	@SuppressWarnings("unchecked")
	public void splitLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity,
			String ucfLotVch1, String ucfLotVch2, 
			String ucfLotVch3, String ucfLotVch4, String ucfLotVch5, 
			String ucfLotVch6, String ucfLotVch7, String ucfLotVch8, 
			String ucfLotVch9, String ucfLotVch10, String ucfLotVch11, 
			String ucfLotVch12, String ucfLotVch13, String ucfLotVch14, String ucfLotVch15, 
			Number ucfLotNum1, Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4, Number ucfLotNum5, 
			String ucfLotFlag1, String ucfLotFlag2, String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5, 
			Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3, Date ucfLotDate4, Date ucfLotDate5, 
			String ucfLotVch255_1, String ucfLotVch255_2, String ucfLotVch255_3, 
			String ucfLotVch4000_1, String ucfLotVch4000_2,
			String calledFrom, String currentOrderId, String oldLotId, String sampleNoList, String calledFrom2) 
	{

		if(SoluminaUtils.stringEquals(oldLotNumber, newLotNumber)){
			message.raiseError("MFI_AE127F687E5745B296DBB61FD8D2E02C");
		}
		
		
		// oldLotId narrows the lookup; the shorter overloads pass null.
		Map asWorkedItemInformation = lotDao.selectAsWorkedItemInformation( itemId, oldLotNumber, oldLotId );
		String asWorkedItemStatus = (String) asWorkedItemInformation.get( "AS_WORKED_ITEM_STATUS" );
		String scrapFlag = (String) asWorkedItemInformation.get( "SCRAP_FLAG");
		String serialFlag = (String) asWorkedItemInformation.get( "SERIAL_FLAG" );
		String lotFlag = (String) asWorkedItemInformation.get( "LOT_FLAG");
		String parentLotId = (String) asWorkedItemInformation.get("LOT_ID");		
		Number parentLotQuantity = (Number) asWorkedItemInformation.get("LOT_QTY");
		String originalLotId = (String) asWorkedItemInformation.get("ORIG_LOT_ID");
		String parentSerialId = (String) asWorkedItemInformation.get("SERIAL_ID");
		String partNumber   = (String)asWorkedItemInformation.get("PART_NO");

		Map itemMap = asWorkedBomDao.selectItemInformation(itemId);
		 String partChange    = (String)itemMap.get("PART_CHG");
		
		// A STOP status or a scrap flag Y blocks the split.
		if(SoluminaUtils.stringEquals(asWorkedItemStatus, "STOP") ||
				SoluminaUtils.stringEquals(scrapFlag, "Y")){
			message.raiseError("MFI_50168");
		}
		
		// The consumed-lot check is skipped for N/A lots.
		if (!SoluminaUtils.stringEquals(oldLotNumber, "N/A")) {
			boolean asWorkedBomExists = lotDao.selectAsWorkedBomExists(itemId, oldLotNumber, "N/A", "N");
			if(asWorkedBomExists){
				message.raiseError("MFI_50123", oldLotNumber);
			}
		}

		boolean sameLotExists = orderDao.selectOrderAndLotDescriptionExists(partNumber, "Manufacturing", newLotNumber);
		if(sameLotExists){	
			message.raiseError("MFI_57732", newLotNumber, partNumber);
		}

		
		boolean asWorkedItemExists = false;
		String newLotId = null;
		String newSerialId = null;
		Map itemInformation = asWorkedItemDao.selectAsWorkedItem(partNumber, "N/A", newLotNumber, true);
		// An existing N/A-serial as-worked item with the new lot number supplies its lot and
		// serial ids, and createNewLot then skips inserting another as-worked item.
		if ( itemInformation != null && ! itemInformation.isEmpty() ) {
			asWorkedItemExists = true;
			newLotId = (String)itemInformation.get("LOT_ID");
			newSerialId = (String)itemInformation.get("SERIAL_ID");
		}
		else {
			// Two separate sequence values are drawn, one for the new lot id and one for the new
			// serial id.
			newLotId = lotDao.selectNextLotSequence();
			newSerialId = lotDao.selectNextLotSequence();
		}
		

		 boolean firstOrder = true;
		    ArrayList relatedOrders = new ArrayList();
		         
		       // For DI_SPLIT the list stays empty, because createNewLot then limits rows to the
		       // current order and does not consult it.
		       if(!SoluminaUtils.stringEquals(calledFrom2, "DI_SPLIT")) {
		    	   List ordersInUpperHierarchyList = lotDao.selectOrdersInUpperHierarchy( currentOrderId, parentLotId );
		          
		    	   List ordersInLowerHierarchyList = lotDao.selectOrdersInLowerHierarchy( currentOrderId, parentLotId );
		         
		    	   // Upper and lower hierarchy orders are combined and only their ORDER_ID values
		    	   // are kept.
		    	   List relatedOrdersList = ListUtils.union(ordersInUpperHierarchyList, ordersInLowerHierarchyList);  
		          
		    	   ListIterator relatedOrdersIt = relatedOrdersList.listIterator();

				   while (relatedOrdersIt.hasNext()) {	           
		             Map map = (Map) relatedOrdersIt.next();
		             String relatedOrderId = (String)map.get("ORDER_ID");
		             relatedOrders.add(relatedOrderId);
		          }
		       }		    
		
		
		        
        //A new serial id and new lot id matching the new lot number are created for each order
        //having the old lot number.
		boolean found = createNewLot(itemId, oldLotNumber,
				newLotNumber, splitQuantity, ucfLotVch1, ucfLotVch2,
				ucfLotVch3, ucfLotVch4, ucfLotVch5, ucfLotVch6,
				ucfLotVch7, ucfLotVch8, ucfLotVch9, ucfLotVch10,
				ucfLotVch11, ucfLotVch12, ucfLotVch13, ucfLotVch14,
				ucfLotVch15, ucfLotNum1, ucfLotNum2, ucfLotNum3,
				ucfLotNum4, ucfLotNum5, ucfLotFlag1, ucfLotFlag2,
				ucfLotFlag3, ucfLotFlag4, ucfLotFlag5, ucfLotDate1,
				ucfLotDate2, ucfLotDate3, ucfLotDate4, ucfLotDate5,
				ucfLotVch255_1, ucfLotVch255_2, ucfLotVch255_3,
				ucfLotVch4000_1, ucfLotVch4000_2, calledFrom,
				sampleNoList, scrapFlag, serialFlag, lotFlag,
				partNumber, partChange, asWorkedItemExists,
				newLotId, newSerialId, firstOrder, currentOrderId,
				relatedOrders,calledFrom2);
		//This defaults the originalLotId to the parentLotId if one is not found.
		originalLotId = StringUtils.defaultIfEmpty(originalLotId, parentLotId);
		// When no order row was split, the as-worked item is inserted here without order data and
		// with scrap flag N, and the parent's as-worked data is linked to the new ids.
		if(!found)
		{
			asWorkedItem.insertAsWorkedItem( partNumber, partChange, 
					newLotId, newSerialId, newLotNumber, "N/A", null, null, null, 
					"N", splitQuantity, "N", serialFlag, lotFlag, 
					null,null,null,null,null,null,
					null,null,null,null,null,null,
					null,null,null,null,null,null,
					null,null,null,null,null,null,
					null,null,null,null,null,null,
					null,null,null,null,null,null,
					null,null);
			String partNo = asWorkedBomDao.selectPartNumber(itemId);
			 lotDao.updateAsWorkedItem(parentLotId, originalLotId, partNo, newLotId, newSerialId);
		}

		Number quantity = null;
		if ( parentLotQuantity != null && splitQuantity != null ) {
			// Example: parent quantity 10 and split 4 give 6.0; if either is null the quantity
			// passed is null.
			quantity = new Double(parentLotQuantity.doubleValue() - splitQuantity.doubleValue());
			logger.trace("9 > " + parentLotQuantity);
		}
		
		// Update the quantity of the parent as worked item
		Map itemInfo = asWorkedBomDao.selectItemInformation(itemId);
        // Item information is read again for the part number and change of the parent update.
        String partNo = (String)itemInfo.get("PART_NO");
        String partChg = (String)itemInfo.get("PART_CHG");
        
		asWorkedItem.updateAsWorkedItem( partNo, partChg ,parentLotId, parentSerialId,
				null,null,null,null,null, null,
				quantity,null,null,null,
				null,null,null,"Y",
				null,null);
	}



	/**
	 * For each order row holding the old lot number, creates the new lot description with the
	 * split quantity and user-defined fields, copies the serial description, inserts the as-worked
	 * item once, copies histories, reduces the source lot, and copies serial operations, buyoffs,
	 * data collection, tools, consumed parts, operation items and active holds to the new lot and
	 * serial ids. Returns true when at least one row was split.
	 */
	public boolean createNewLot(String itemId, String oldLotNumber,
			String newLotNumber, Number splitQuantity, String ucfLotVch1,
			String ucfLotVch2, String ucfLotVch3, String ucfLotVch4,
			String ucfLotVch5, String ucfLotVch6, String ucfLotVch7,
			String ucfLotVch8, String ucfLotVch9, String ucfLotVch10,
			String ucfLotVch11, String ucfLotVch12, String ucfLotVch13,
			String ucfLotVch14, String ucfLotVch15, Number ucfLotNum1,
			Number ucfLotNum2, Number ucfLotNum3, Number ucfLotNum4,
			Number ucfLotNum5, String ucfLotFlag1, String ucfLotFlag2,
			String ucfLotFlag3, String ucfLotFlag4, String ucfLotFlag5,
			Date ucfLotDate1, Date ucfLotDate2, Date ucfLotDate3,
			Date ucfLotDate4, Date ucfLotDate5, String ucfLotVch255_1,
			String ucfLotVch255_2, String ucfLotVch255_3,
			String ucfLotVch4000_1, String ucfLotVch4000_2,
			String calledFrom, String sampleNoList, String scrapFlag,
			String serialFlag, String lotFlag, String partNumber,
			String partChange, boolean asWorkedItemExists,
			String newLotId, String newSerialId, boolean firstOrder, String orderId, ArrayList relatedOrders, String calledFrom2) {
		boolean found = false;
		String userName = ContextUtil.getUsername();

		List lotAndOrderDescriptionList = new ArrayList();
        // A DI split reads only the current order's rows; otherwise every order with the old lot
        // number is read.
        if( SoluminaUtils.stringEquals(calledFrom2, "DI_SPLIT")) {
           
        	lotAndOrderDescriptionList = lotDao.selectLotAndOrderDescription(itemId, oldLotNumber, orderId);
        }
        else {
        	lotAndOrderDescriptionList = lotDao.selectLotAndOrderDescription(itemId, oldLotNumber, null);
        }
        // Starts true and changes only for rows whose order is in relatedOrders, so it is not
        // reset between rows.
        boolean splitLot=true;
        Iterator lotAndOrderDescription = lotAndOrderDescriptionList.listIterator();
        while(lotAndOrderDescription.hasNext()) {
			Map row = (Map) lotAndOrderDescription.next();
			// The orderId parameter is overwritten with each row's order, and all copy steps below
			// act on that order.
			orderId = (String)row.get("ORDER_ID");
			Number lotQuantity = (Number) row.get("LOT_QTY");
			
		    //If not called from a DI split, only split related orders whose lot quantity exceeds the split quantity.
		    if(!(SoluminaUtils.stringEquals("DI_SPLIT", calledFrom2))){
		         if(relatedOrders.contains(orderId)){
		            // A related order is split only if its lot quantity exceeds the split quantity
		            // after truncation to int. Example: lot 10 and split 4 splits; lot 4 and split
		            // 4 does not.
		            if((lotQuantity).intValue() > ( splitQuantity).intValue()) {
		               splitLot = true;
		            }
		            else {
		               splitLot=false;
		            }                   
		         }
		       }
         if(splitLot) {
			found = true;
			String tempOriginalLotId = (String)row.get( "ORIG_LOT_ID" );
			String tempParentLotId = (String)row.get("PARENT_LOT_ID" );
			String lotId = (String)row.get("LOT_ID" );
			String orderStatus = (String)row.get("ORDER_STATUS" );
			String orderType = (String)row.get("ORDER_TYPE" );
			String updtUserId = (String) row.get("UPDT_USERID");
			Date timeStamp = (Date) row.get("TIME_STAMP");
			String lastAction = (String) row.get("LAST_ACTION");
			// A row without an original lot id uses its parent lot id as the original for the new
			// lot.
			tempOriginalLotId = StringUtils.defaultIfEmpty(tempOriginalLotId, tempParentLotId);
				
				// The new lot description keeps the source row's updater, timestamp and last
				// action, with zeros in three counter columns.
				lotDao.insertLotDescription(orderId, newLotId, 
						newLotNumber, splitQuantity, updtUserId, timeStamp, lastAction, NumberUtils.INTEGER_ZERO, 
						NumberUtils.INTEGER_ZERO, NumberUtils.INTEGER_ZERO, tempOriginalLotId, tempParentLotId, ucfLotVch1, 
						ucfLotVch2, ucfLotVch3, ucfLotVch4, ucfLotVch5, 
						ucfLotVch6, ucfLotVch7, ucfLotVch8, ucfLotVch9, ucfLotVch10, 
						ucfLotVch11,ucfLotVch12, ucfLotVch13, ucfLotVch14, ucfLotVch15,
						ucfLotNum1, ucfLotNum2, ucfLotNum3, ucfLotNum4, ucfLotNum5,
						ucfLotFlag1, ucfLotFlag2, ucfLotFlag3, ucfLotFlag4, ucfLotFlag5,
						ucfLotDate1, ucfLotDate2, ucfLotDate3, ucfLotDate4, ucfLotDate5,
						ucfLotVch255_1, ucfLotVch255_2, ucfLotVch255_3,
						ucfLotVch4000_1, ucfLotVch4000_2);

				copySerialDescription(newLotId, newSerialId, orderId, lotId);
				
				
				// generate the as worked item data once
				if ( firstOrder )  {
					// firstOrder is a local copy, so the as-worked item is inserted for the first
					// split row only, and not at all when one already exists for the new lot
					// number.
					if ( ! asWorkedItemExists ) {					
						asWorkedItem.insertAsWorkedItem( partNumber, partChange, 
								newLotId, newSerialId, newLotNumber, "N/A", 
								orderStatus, orderId, orderType, 
								scrapFlag, splitQuantity, "N", serialFlag, lotFlag, 
								null,null,null,null,null,null,
								null,null,null,null,null,null,
								null,null,null,null,null,null,
								null,null,null,null,null,null,
								null,null,null,null,null,null,
								null,null,null,null,null,null,
								null,null);				}
					firstOrder = false;
				}
				
				//Insert serial description history data and as worked item history data
				lotDao.insertSerialDescriptionHistory(newLotId, newSerialId, orderId, lotId);
				lotDao.insertAsWorkedItemHisotry(newLotId, newSerialId, lotId);

				lotDao.insertLotDescriptionHistory(newLotId, orderId, lotId);
				// Each source lot description gives up the split quantity and is flagged Y after
				// its history is copied.
				lotDao.updateLotDescription(splitQuantity, "Y", orderId, lotId);					

				// Copy serial operation, operation buy off, operation data collection, op tool data collection
				lotDao.insertSerialOperation(newLotId, newSerialId, orderId, lotId);			
				// Buyoff, data collection, tool and tool data collection rows follow the operation
				// rows, all copied from the same source order and lot to the new ids.
				lotDao.insertSerialOperationBuyoff(newLotId, newSerialId, orderId, lotId);
				lotDao.insertSerialOperationDataCollection(newLotId, newSerialId, orderId, lotId);
				lotDao.insertSerialOperationTool(newLotId, newSerialId, userName, orderId, lotId);	
				
				lotDao.insertSerialOperationToolDataCollection(newLotId, newSerialId, orderId, lotId);

				lotDao.insertSerialOperationHistory(newLotId, newSerialId, orderId, lotId);
				lotDao.insertSerialOperationToolHistory(newLotId, newSerialId, orderId, lotId);
				
				boolean first = false;
				String newRemoveFlag = null;
				// Copy as worked bill of material data using new lot id, serial id ,oldlot, olorder
				copyConsumedPartsToNewSplitOrder(newLotNumber, splitQuantity,
						newLotId, newSerialId, orderId, lotQuantity, lotId,
						newRemoveFlag);

				// Copy serial operation items using new lot id, serial id and
				// old lot id, old order id to insert data in serial operation
				// items table
				copySerialOperationItemsToNewSplitOrder(calledFrom, newLotId,
						newSerialId, orderId, lotId);

				// Copy the active holds holds using new lot id, serial id and
				// old lot id, old order id to insert data in holds table
				copySerialHoldsToNewSplitOrder(newLotId, newSerialId, orderId, lotId);
			}
        }
		
		// False means no row was split; splitLot then inserts the as-worked item itself.
		return found;
	}


	
	
	/**
	 * Copies the active serial holds information to split order.
	 * @param newLotId The new LOT_ID
	 * @param newSerialId The new SERIAL_ID
	 * @param orderId The old ORDER_ID
	 * @param lotId The old LOT_ID
	 */
	void copySerialHoldsToNewSplitOrder(String newLotId, 
			String newSerialId, String orderId, String lotId) {
		
		// Every serial hold of the old order and lot is inserted again under the new lot and
		// serial ids, keeping its order, hold id and all fields.
		List serialHoldList = lotDao.selectSerialHolds(orderId, lotId);
		Iterator serialHold = serialHoldList.listIterator();
		
		while( serialHold.hasNext() ) {
			Map holdRow = (Map)serialHold.next();
			String holdOrderId = (String)holdRow.get( "ORDER_ID");
			String holdId = (String)holdRow.get( "HOLD_ID" );
			String ucfSerialHoldVch1 = (String)holdRow.get( "UCF_SRL_HOLD_VCH1");
			String ucfSerialHoldVch2 = (String)holdRow.get( "UCF_SRL_HOLD_VCH2");
			String ucfSerialHoldVch3 = (String)holdRow.get( "UCF_SRL_HOLD_VCH3");
			String ucfSerialHoldVch4 = (String)holdRow.get( "UCF_SRL_HOLD_VCH4");
			String ucfSerialHoldVch5 = (String)holdRow.get( "UCF_SRL_HOLD_VCH5");
			String ucfSerialHoldVch6 = (String)holdRow.get( "UCF_SRL_HOLD_VCH6");
			String ucfSerialHoldVch7 = (String)holdRow.get( "UCF_SRL_HOLD_VCH7");
			String ucfSerialHoldVch8 = (String)holdRow.get( "UCF_SRL_HOLD_VCH8");
			String ucfSerialHoldVch9 = (String)holdRow.get( "UCF_SRL_HOLD_VCH9");
			String ucfSerialHoldVch10 = (String)holdRow.get( "UCF_SRL_HOLD_VCH10");
			String ucfSerialHoldVch11 = (String)holdRow.get( "UCF_SRL_HOLD_VCH11");
			String ucfSerialHoldVch12 = (String)holdRow.get( "UCF_SRL_HOLD_VCH12");
			String ucfSerialHoldVch13 = (String)holdRow.get( "UCF_SRL_HOLD_VCH13");
			String ucfSerialHoldVch14 = (String)holdRow.get( "UCF_SRL_HOLD_VCH14");
			String ucfSerialHoldVch15 = (String)holdRow.get( "UCF_SRL_HOLD_VCH15");
			Number ucfSerialHoldNum1 = (Number)holdRow.get( "UCF_SRL_HOLD_NUM1");
			Number ucfSerialHoldNum2 = (Number)holdRow.get( "UCF_SRL_HOLD_NUM2");
			Number ucfSerialHoldNum3 = (Number)holdRow.get( "UCF_SRL_HOLD_NUM3");
			Number ucfSerialHoldNum4 = (Number)holdRow.get( "UCF_SRL_HOLD_NUM4");
			Number ucfSerialHoldNum5 = (Number)holdRow.get( "UCF_SRL_HOLD_NUM5");
			Date ucfSerialHoldDate1 = (Date)holdRow.get( "UCF_SRL_HOLD_DATE1" );
			Date ucfSerialHoldDate2 = (Date)holdRow.get( "UCF_SRL_HOLD_DATE2" );
			Date ucfSerialHoldDate3 = (Date)holdRow.get( "UCF_SRL_HOLD_DATE3" );
			Date ucfSerialHoldDate4 = (Date)holdRow.get( "UCF_SRL_HOLD_DATE4" );
			Date ucfSerialHoldDate5 = (Date)holdRow.get( "UCF_SRL_HOLD_DATE5" );
			String ucfSerialHoldFlag1 = (String)holdRow.get( "UCF_SRL_HOLD_FLAG1" );
			String ucfSerialHoldFlag2 = (String)holdRow.get( "UCF_SRL_HOLD_FLAG2" );
			String ucfSerialHoldFlag3 = (String)holdRow.get( "UCF_SRL_HOLD_FLAG3" );
			String ucfSerialHoldFlag4 = (String)holdRow.get( "UCF_SRL_HOLD_FLAG4" );
			String ucfSerialHoldFlag5 = (String)holdRow.get( "UCF_SRL_HOLD_FLAG5" );
			String ucfSerialHoldVch2551 = (String)holdRow.get( "UCF_SRL_HOLD_VCH255_1");
			String ucfSerialHoldVch2552 = (String)holdRow.get( "UCF_SRL_HOLD_VCH255_2");
			String ucfSerialHoldVch2553 = (String)holdRow.get( "UCF_SRL_HOLD_VCH255_3");
			String ucfSerialHoldVch40001 = (String)holdRow.get( "UCF_SRL_HOLD_VCH4000_1");
			String ucfSerialHoldVch40002 = (String)holdRow.get( "UCF_SRL_HOLD_VCH4000_2");
			String serialHoldUserId = (String)holdRow.get( "UPDT_USERID" );
			Date serialHoldTimeStamp = (Date)holdRow.get( "TIME_STAMP" );
			String serialHoldLastAction = (String)holdRow.get( "LAST_ACTION" );

			lotDao.insertSerialHolds( holdOrderId, newLotId, newSerialId, holdId,
					serialHoldUserId,serialHoldTimeStamp,serialHoldLastAction,
					ucfSerialHoldVch1, ucfSerialHoldVch2, ucfSerialHoldVch3, ucfSerialHoldVch4,
					ucfSerialHoldVch5, ucfSerialHoldVch6, ucfSerialHoldVch7, ucfSerialHoldVch8,
					ucfSerialHoldVch9, ucfSerialHoldVch10, ucfSerialHoldVch11, ucfSerialHoldVch12, 
					ucfSerialHoldVch13, ucfSerialHoldVch14, ucfSerialHoldVch15, 
					ucfSerialHoldNum1, ucfSerialHoldNum2, ucfSerialHoldNum3, ucfSerialHoldNum4, ucfSerialHoldNum5,
					ucfSerialHoldDate1, ucfSerialHoldDate2, ucfSerialHoldDate3, ucfSerialHoldDate4, ucfSerialHoldDate5,
					ucfSerialHoldFlag1, ucfSerialHoldFlag2, ucfSerialHoldFlag3, ucfSerialHoldFlag4, ucfSerialHoldFlag5,
					ucfSerialHoldVch2551, ucfSerialHoldVch2552, ucfSerialHoldVch2553, 
					ucfSerialHoldVch40001, ucfSerialHoldVch40002	);
			
			// The history insert runs once per copied hold row, with the old order and lot ids.
			lotDao.insertSerialHoldsHistory(orderId, lotId);
		}
	}
	/**
	 * Copies the serial operation items of a given operation or serial to a split order
	 * @param calledFrom The caller, passed on when setting the part status
	 * @param newLotId The new LOT_ID
	 * @param newSerialId The new SERIAL_ID
	 * @param orderId The old ORDER_ID
	 * @param lotId The old LOT_ID
	 */
	void copySerialOperationItemsToNewSplitOrder(String calledFrom, String newLotId,
			String newSerialId, String orderId, String lotId) {
		
		// Each operation item is copied to the new ids with its keys, planned item, reference
		// designator, status and counters, and the part status is then set for the copy.
		List serialOperationItemList = lotDao.selectSerialOperationItems(orderId, lotId);
		Iterator serialOperationItem = serialOperationItemList.listIterator();
		
		while( serialOperationItem.hasNext() ) {
			Map serialRow = (Map) serialOperationItem.next();
			String serialOrderId = (String)serialRow.get( "ORDER_ID");
			Number serialOperationKey = (Number)serialRow.get( "OPER_KEY" );
			Number serialStepKey = (Number)serialRow.get( "STEP_KEY" );
			String serialPartDatColId = (String)serialRow.get( "PART_DAT_COL_ID" );
			String serialPlannedItemId = (String)serialRow.get( "PLND_ITEM_ID" );
			String serialReferenceDesignator = (String)serialRow.get( "REF_DES" );
			String serialPartNumber = (String)serialRow.get( "PART_NO" );
			String serialPartChange = (String)serialRow.get( "PART_CHG" );
			String serialItemDataCollectionStatus = (String)serialRow.get( "ITEM_DAT_COL_STATUS" );
			Number serialOperationIteration = (Number)serialRow.get( "OPER_ITERATION" );
			Number serialOperationExecutionCount =(Number)serialRow.get( "OPER_EXE_COUNT" );
			String serialOperationUpdtUserId = (String)serialRow.get( "UPDT_USERID" );
			Date serialOperationTimeStamp = (Date)serialRow.get( "TIME_STAMP" );
			String serialOperationLastAction = (String)serialRow.get( "LAST_ACTION" );

			lotDao.insertSerialOperationItems(serialOrderId, serialOperationKey, serialStepKey, newLotId, newSerialId,
					serialPartDatColId, serialPlannedItemId, serialReferenceDesignator, serialPartNumber, serialPartChange,
					serialOperationUpdtUserId, serialOperationTimeStamp, serialOperationLastAction, serialItemDataCollectionStatus,
					serialOperationIteration, serialOperationExecutionCount);
			
			partDCExec.setPartStatus(serialOrderId, serialOperationKey, serialStepKey, newSerialId, newLotId, serialPlannedItemId, serialReferenceDesignator, serialPartDatColId, calledFrom);
		}
		// The history of the copied items is written once, after the loop.
		lotDao.insertSerialOperationItemsHistory(newLotId, newSerialId, orderId, lotId);
	}
	
	/**
	 * Copies the consumed parts information to split order.
	 * @param newLotNumber The new LOT number to be assigned to the consumed part.
	 * @param splitQuantity The new quantity that is part of the split
	 * @param newLotId The new LOT_ID
	 * @param newSerialId The new SERIAL_ID
	 * @param orderId The old ORDER_ID
	 * @param lotQuantity The lot's quantity
	 * @param lotId The old LOT_ID
	 * @param newRemoveFlag The remove flag to set on the copied as worked bill of material
	 */
	void copyConsumedPartsToNewSplitOrder(
			String newLotNumber, Number splitQuantity, String newLotId,	String newSerialId, 
			String orderId, Number lotQuantity,	String lotId, String newRemoveFlag){

		// Copies consumed parts to the new lot. For each as-worked BOM row of each consumed part
		// group the share for the split is computed, a new row with the new lot number and ids is
		// inserted, and the source row is updated with that same quantity and a remove flag.
		List consumedPartsList = lotDao.selectConsumedParts(orderId, lotId);
		Iterator consumedParts = consumedPartsList.listIterator();
		
		while( consumedParts.hasNext() ) { 
			// Reset per group, so the integer split target is computed from the group's first BOM
			// row.
			boolean first=true;
			Map consumedPartsRow = (Map) consumedParts.next();
			String assignedItemId = (String)consumedPartsRow.get( "ASGND_ITEM_ID");
			String referenceDesignator = (String)consumedPartsRow.get( "REF_DES" );
			String partAction = (String)consumedPartsRow.get( "PART_ACTION" );
			String removeFlag = (String)consumedPartsRow.get( "REMOVE_FLAG" );
			String removeWithoutInstallFlag = (String)consumedPartsRow.get( "REMOVE_WITHOUT_INSTALL_FLAG" );
			String uom = (String)consumedPartsRow.get( "UOM" );
			String integerFlag = null;
			// A UOM without exactly one integer-flag row counts as non-integer.
			try{
			 integerFlag = lotDao.selectIntegerFlag(uom);
			 }
			 catch(IncorrectResultSizeDataAccessException exception){
				 integerFlag = "N";
			 }
			
			List asWorkedBomList = lotDao.selctAsWorkedBomInformation(orderId, lotId, assignedItemId, 
					referenceDesignator, partAction, removeFlag, removeWithoutInstallFlag);
			Iterator asWorkedBom = asWorkedBomList.listIterator();
			Number currentActualQuantity = null;
			Number bomQuantity = null;
			// Running total of integer quantities already handed to the split within this group.
			Number intBomSum=NumberUtils.INTEGER_ZERO;
			Number intBomSplitQuantity=null;
			while( asWorkedBom.hasNext() ) {
				Map asWorkedBomRow = (Map) asWorkedBom.next();
				String asWorkedBomId = (String)asWorkedBomRow.get( "AS_WORKED_BOM_ID");
				String asOrderId = (String)asWorkedBomRow.get( "ORDER_ID");
				Number asOperationKey = (Number)asWorkedBomRow.get( "OPER_KEY");
				Number asStepKey = (Number)asWorkedBomRow.get( "STEP_KEY");
				String asParentSerialId = (String)asWorkedBomRow.get( "PARENT_SERIAL_ID");
				String asParentLotId = (String)asWorkedBomRow.get( "PARENT_LOT_ID");
				String asPlannedItemId = (String)asWorkedBomRow.get( "PLND_ITEM_ID" );
				String asReferenceDesignator = (String)asWorkedBomRow.get( "REF_DES" );
				String partDataCollectionId = (String)asWorkedBomRow.get( "PART_DAT_COL_ID");
				Number asPartQuantity = (Number)asWorkedBomRow.get( "PART_QTY" );
				String asAssignedItemId = (String)asWorkedBomRow.get( "ASGND_ITEM_ID" );
				String asPartNumber = (String)asWorkedBomRow.get( "PART_NO");
				String asPartChange = (String)asWorkedBomRow.get( "PART_CHG" );
				String asParentItemId = (String)asWorkedBomRow.get( "PARENT_ITEM_ID");
				String asLotNumber = (String)asWorkedBomRow.get( "LOT_NO");
				String asSerialNumber = (String)asWorkedBomRow.get( "SERIAL_NO");
				String asParentSerialNumber = (String)asWorkedBomRow.get( "PARENT_SERIAL_NO");
				String asUserName = (String)asWorkedBomRow.get( "UPDT_USERID");
				Date asTimeStamp = (Date)asWorkedBomRow.get( "TIME_STAMP");
				String asOrderNumber = (String)asWorkedBomRow.get( "ORDER_NO" );
				String asOperationNumber = (String)asWorkedBomRow.get( "OPER_NO");
				String asLotId = (String)asWorkedBomRow.get( "LOT_ID");
				String asSerialId = (String)asWorkedBomRow.get( "SERIAL_ID");
				String asItemType = (String)asWorkedBomRow.get( "ITEM_TYPE" );
				String asItemSubtype = (String)asWorkedBomRow.get( "ITEM_SUBTYPE" );
				String asPartTitle = (String)asWorkedBomRow.get( "PART_TITLE" );
				String asFindNumber = (String)asWorkedBomRow.get( "FIND_NO" );
				String asSpoolNumber = (String)asWorkedBomRow.get( "SPOOL_NO" );
				Date asExpirationDate = (Date)asWorkedBomRow.get( "EXP_DATE" );
				String asOptionalDataCollection1Value = (String)asWorkedBomRow.get( "OPT_DC1_VALUE");
				String asOptionalDataCollection2Value = (String)asWorkedBomRow.get( "OPT_DC2_VALUE");
				String asOptionalDataCollection3Value = (String)asWorkedBomRow.get( "OPT_DC3_VALUE");
				Date asOptionalDataCollection4Value = (Date)asWorkedBomRow.get( "OPT_DC4_VALUE");
				String asRemoveFlag = (String)asWorkedBomRow.get( "REMOVE_FLAG");
				String asPartAction = (String)asWorkedBomRow.get( "PART_ACTION");
				String asParentPartNumber = (String)asWorkedBomRow.get( "PARENT_PART_NO");
				String asComments = (String)asWorkedBomRow.get( "COMMENTS");
				String asStepNumber = (String)asWorkedBomRow.get( "STEP_NO");
				String asUom = (String)asWorkedBomRow.get( "UOM");
				String asRemoveWithoutInstallFlag = (String)asWorkedBomRow.get( "REMOVE_WITHOUT_INSTALL_FLAG");
				Number asOperationIteration = (Number)asWorkedBomRow.get( "OPER_ITERATION");
				Number asOperationExecutionCount = (Number)asWorkedBomRow.get( "OPER_EXE_COUNT");
				
				String ucfAsWorkedBomVch1 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH1");
		        String ucfAsWorkedBomVch2 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH2");
		        String ucfAsWorkedBomVch3 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH3");
		        String ucfAsWorkedBomVch4 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH4");
		        String ucfAsWorkedBomVch5 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH5");
		        String ucfAsWorkedBomVch6 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH6");
		        String ucfAsWorkedBomVch7 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH7");
		        String ucfAsWorkedBomVch8 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH8");
		        String ucfAsWorkedBomVch9 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH9");
		        String ucfAsWorkedBomVch10 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH10");
		        String ucfAsWorkedBomVch11 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH11");
		        String ucfAsWorkedBomVch12 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH12");
		        String ucfAsWorkedBomVch13 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH13");
		        String ucfAsWorkedBomVch14 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH14");
		        String ucfAsWorkedBomVch15 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH15");

		        Number ucfAsWorkedBomNum1 = (Number) asWorkedBomRow.get("UCF_ASWRKD_BOM_NUM1");
		        Number ucfAsWorkedBomNum2 = (Number) asWorkedBomRow.get("UCF_ASWRKD_BOM_NUM2");
		        Number ucfAsWorkedBomNum3 = (Number) asWorkedBomRow.get("UCF_ASWRKD_BOM_NUM3");
		        Number ucfAsWorkedBomNum4 = (Number) asWorkedBomRow.get("UCF_ASWRKD_BOM_NUM4");
		        Number ucfAsWorkedBomNum5 = (Number) asWorkedBomRow.get("UCF_ASWRKD_BOM_NUM5");
		        Date ucfAsWorkedBomDate1 = (Date) asWorkedBomRow.get("UCF_ASWRKD_BOM_DATE1");
		        Date ucfAsWorkedBomDate2 = (Date) asWorkedBomRow.get("UCF_ASWRKD_BOM_DATE2");
		        Date ucfAsWorkedBomDate3 = (Date) asWorkedBomRow.get("UCF_ASWRKD_BOM_DATE3");
		        Date ucfAsWorkedBomDate4 = (Date) asWorkedBomRow.get("UCF_ASWRKD_BOM_DATE4");
		        Date ucfAsWorkedBomDate5 = (Date) asWorkedBomRow.get("UCF_ASWRKD_BOM_DATE5");

		        String ucfAsWorkedBomFlag1 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_FLAG1");
		        String ucfAsWorkedBomFlag2 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_FLAG2");
		        String ucfAsWorkedBomFlag3 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_FLAG3");
		        String ucfAsWorkedBomFlag4 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_FLAG4");
		        String ucfAsWorkedBomFlag5 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_FLAG5");
		        String ucfAsWorkedBomVch2551 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH255_1");
		        String ucfAsWorkedBomVch2552 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH255_2");
		        String ucfAsWorkedBomVch2553 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH255_3");
		        String ucfAsWorkedBomVch40001 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH4000_1");
		        String ucfAsWorkedBomVch40002 = (String) asWorkedBomRow.get("UCF_ASWRKD_BOM_VCH4000_2");
		        String uidEntryName = (String) asWorkedBomRow.get("UID_ENTRY_NAME");
		        String uidItemFlag = (String) asWorkedBomRow.get("UID_ITEM_FLAG");
		        String uidComposite = (String) asWorkedBomRow.get("UID_COMPOSITE");
		        String uidLabel = (String) asWorkedBomRow.get("UID_LABEL");
		        String constructType = (String) asWorkedBomRow.get("CONSTRUCT_TYPE");
		        String securityGroup = (String) asWorkedBomRow.get("SECURITY_GROUP");
		        
				currentActualQuantity = serialOperationOfd.getActualQuantity(asOrderId, asOperationKey, asStepKey, 
						asParentSerialId, asParentLotId, asPlannedItemId, asReferenceDesignator, partDataCollectionId);
				// Proportional share: part quantity times split over lot quantity, or the actual
				// quantity when the part quantity is null. Example: part quantity 6, split 4, lot
				// 10 give 2.4. Without actual, split or lot quantity the previous value of
				// bomQuantity is kept.
				if(currentActualQuantity != null && splitQuantity != null && lotQuantity != null){
					double tempQuantity = ((currentActualQuantity.doubleValue()*splitQuantity.doubleValue()))/lotQuantity.doubleValue();
					if (asPartQuantity!=null){
						tempQuantity = ((asPartQuantity.doubleValue()*splitQuantity.doubleValue()))/lotQuantity.doubleValue();
					}
					bomQuantity= new Double(tempQuantity);
					logger.trace("1 > " + bomQuantity);
				}

				// For integer UOMs the share is replaced by whole quantities handed out row by row
				// until the group's rounded target is reached.
				if(SoluminaUtils.stringEquals(integerFlag, "Y")){
					if(first){
		           if(currentActualQuantity != null && splitQuantity != null && lotQuantity != null){
		        	   // Target is round(actual × split / lot), for example actual 10, split 3,
		        	   // lot 4 gives 7.5, rounded to 8.
		        	   intBomSplitQuantity = new Long(Math.round(((currentActualQuantity.doubleValue()*splitQuantity.doubleValue()))/lotQuantity.doubleValue()));
		           } else {
		        	   intBomSplitQuantity = null;
		           }
		           first = false;
		        }
		        if ( intBomSplitQuantity != null && intBomSum != null && (intBomSum.doubleValue()<intBomSplitQuantity.doubleValue())) {
		           Number tempIntBomQunatity = new Double(intBomSplitQuantity.doubleValue()-intBomSum.doubleValue());
		        	   	// A row whose part quantity fits in the remaining target takes it whole:
		        	   	// target 4 and a first row of 3 gives 3, sum 3. Otherwise the row gets its
		        	   	// part quantity minus the sum so far, or the remaining target when nothing
		        	   	// was handed out yet: target 4 and a first row of 6 gives 4.
		        	   	if (asPartQuantity!= null && tempIntBomQunatity!=null &&
		        	   (asPartQuantity.doubleValue()==tempIntBomQunatity.doubleValue() || asPartQuantity.doubleValue()<tempIntBomQunatity.doubleValue())) {
		        	   bomQuantity = asPartQuantity;
		        	   	}
		        	   	else  if ( asPartQuantity!= null ) {
		        	   		//If intBomSum is greater than zero then result should be the asPartQuantity minus intBomSum.
		        	   		if ( intBomSum.doubleValue() > 0 ) { 
		        	   			bomQuantity = new Double(asPartQuantity.doubleValue()-intBomSum.doubleValue());	
		        	   		} else { //otherwise the result is the remaining integer split quantity
		        	   			bomQuantity = tempIntBomQunatity;
		        	   		}  
		        	   	} else {
		        	   		bomQuantity = null;
		        	   }
		        	   if ( bomQuantity != null ) {
		        		   intBomSum = new Double(intBomSum.doubleValue()+bomQuantity.doubleValue());
		        	   } else {
		        		   intBomSum = null;
		        	   }
		        } else {
		           // Once the sum reaches the target, or a null has cleared the running total,
		           // later rows get zero.
		           bomQuantity=NumberUtils.INTEGER_ZERO;
		        }
				}
				
				// Each copied BOM row gets a new id from the lot sequence.
				String nextBom = lotDao.selectNextLotSequence();
				
				// If the serial number is N/A and the actual quantity equals the lot quantity
				if(SoluminaUtils.stringEquals(asSerialNumber, "N/A") &&
						currentActualQuantity!=null && lotQuantity != null && 
						currentActualQuantity.doubleValue()==lotQuantity.doubleValue()){
					// For an N/A serial whose actual quantity equals the lot quantity, a distinct
					// lot number lookup decides: several rows set M, no row leaves the flag as it
					// was. Otherwise a group remove flag other than U sets M and U is kept.
					// newRemoveFlag is not reset between rows, so a value set for one row carries
					// to the next unless replaced.
					try {
						lotDao.selecDistinctLotNumber(orderId, asOperationKey, asStepKey, asAssignedItemId, asReferenceDesignator);
					} catch ( EmptyResultDataAccessException exception ){
						logger.debug(exception.getMessage(), exception);
					} catch (	IncorrectResultSizeDataAccessException irsdae ){
						// If the query returns more than one row
						// AS_WORKED_BOM.REMOVE_FLAG  = M
						newRemoveFlag = "M";
					}
				}
				// remove flag other than "U"
				else if (!SoluminaUtils.stringEquals(removeFlag, "U")){
							// AS_WORKED_BOM.REMOVE_FLAG  = "M"
							newRemoveFlag = "M";
						}
				else if (SoluminaUtils.stringEquals(removeFlag, "Y")) {
					newRemoveFlag = removeFlag;
				}
				else{
					newRemoveFlag = removeFlag;
				}


				// The copy keeps the source row's fields and ids but takes the new lot number, new
				// serial and lot ids, the computed quantity, and newRemoveFlag, falling back to
				// the row's own remove flag when that is empty.
				lotDao.insertAsWorkedBom(
                                nextBom,partDataCollectionId
                                ,asAssignedItemId, asPartNumber, asPartChange
                                ,asParentItemId, 
                                asLotNumber, asSerialNumber, newLotNumber, asParentSerialNumber, 
                                asUserName, asTimeStamp,
                                asOrderId, asOrderNumber, 
                                asOperationKey, asOperationNumber, asReferenceDesignator,
                                asLotId,                        asSerialId,
                                newSerialId,                    newLotId,                    
                                asItemType,                     asItemSubtype, 
                                asPartTitle,                            bomQuantity,
                                asFindNumber,                 asSpoolNumber,
                                asExpirationDate,              asOptionalDataCollection1Value, 
                                asOptionalDataCollection2Value, asOptionalDataCollection3Value,
                                asOptionalDataCollection4Value, 
                                StringUtils.defaultIfEmpty(newRemoveFlag, asRemoveFlag),      asPartAction,                   asParentPartNumber,
                                asComments,                    asStepKey,
                                asStepNumber,                     asUom,             "Y",
                                asRemoveWithoutInstallFlag,              asOperationIteration,
                                asOperationExecutionCount,                 asPlannedItemId,
                                ucfAsWorkedBomVch1,              ucfAsWorkedBomVch2,
                                ucfAsWorkedBomVch3,              ucfAsWorkedBomVch4,              ucfAsWorkedBomVch5,              
                                ucfAsWorkedBomVch6,              ucfAsWorkedBomVch7, 
                                ucfAsWorkedBomVch8,              ucfAsWorkedBomVch9,
                                ucfAsWorkedBomVch10,              ucfAsWorkedBomVch11,              
                                ucfAsWorkedBomVch12,              ucfAsWorkedBomVch13, 
                                ucfAsWorkedBomVch14,              ucfAsWorkedBomVch15,
                                ucfAsWorkedBomNum1,              ucfAsWorkedBomNum2,              
                                ucfAsWorkedBomNum3,              ucfAsWorkedBomNum4, 
                                ucfAsWorkedBomNum5,              ucfAsWorkedBomDate1,
                                ucfAsWorkedBomDate2,              ucfAsWorkedBomDate3,              
                                ucfAsWorkedBomDate4,              ucfAsWorkedBomDate5, 
                                ucfAsWorkedBomFlag1,              ucfAsWorkedBomFlag2,
                                ucfAsWorkedBomFlag3,              ucfAsWorkedBomFlag4, 
                                ucfAsWorkedBomFlag5,              ucfAsWorkedBomVch2551,              
                                ucfAsWorkedBomVch2552,              ucfAsWorkedBomVch2553,
                                ucfAsWorkedBomVch40001,              ucfAsWorkedBomVch40002,
                                uidEntryName,                     uidItemFlag,
                                uidComposite,                    uidLabel,
                                constructType,                    securityGroup);
  
                // The source row is given the same quantity, Y, and the same remove flag.
                lotDao.updateAsWorkedBom(bomQuantity, "Y", 
                                StringUtils.defaultIfEmpty(newRemoveFlag, asRemoveFlag), asWorkedBomId);
    }
		}
		

	}

	/**
	 * Copies the serial description of a given order to a split order
	 * @param newLotId The new LOT_ID
	 * @param newSerialId The new SERIAL_ID
	 * @param orderId The old ORDER_ID
	 * @param lotId The old LOT_ID
	 */
	void copySerialDescription(String newLotId, String newSerialId,
			String orderId, String lotId) {
		
		// Copies each serial description of the old order and lot to the new lot and serial ids,
		// keeping order, status, dates, hold status and user-defined fields; the fixed value N/A2
		// goes in the position after the customer order id.
		List serialDescriptionList = lotDao.selectSerialDescription(orderId, lotId);
		Iterator serialDescription = serialDescriptionList.listIterator();
		
		while( serialDescription.hasNext() ) {
			Map serialRow = (Map)serialDescription.next(); 
			String serialOrderId = (String)serialRow.get( "ORDER_ID" );
			String customerOrderId = (String)serialRow.get( "CUST_ORDER_ID" );
			String serialStatus = (String)serialRow.get( "SERIAL_STATUS" );
			String assignedWorkLoc = (String)serialRow.get( "ASGND_WORK_LOC" );
			String scheduledPriority = (String)serialRow.get( "SCHED_PRIORITY" );
			String finalStores = (String)serialRow.get( "FINAL_STORES" );
			Date revisedStartDate = (Date)serialRow.get( "REVISED_START_DATE" );
			Date revisedEndDate = (Date)serialRow.get( "REVISED_END_DATE" );
			Date actualStartDate = (Date)serialRow.get( "ACTUAL_START_DATE" );
			Date actualEndDate = (Date)serialRow.get( "ACTUAL_END_DATE" );
			String serialHoldStatus = (String)serialRow.get( "SERIAL_HOLD_STATUS" );
			String statusChangeNotes = (String)serialRow.get( "STATUS_CHG_NOTES" );
			String statusChangeReason = (String)serialRow.get( "STATUS_CHG_REASON" );
			String serialLotId = (String)serialRow.get( "LOT_ID" );
			String serialId = (String)serialRow.get( "SERIAL_ID" );
			String ucfSerialVch1 = (String)serialRow.get( "UCF_SERIAL_VCH1" );
			String ucfSerialVch2 = (String)serialRow.get( "UCF_SERIAL_VCH2" );
			String ucfSerialVch3 = (String)serialRow.get( "UCF_SERIAL_VCH3" );
			String ucfSerialVch4 = (String)serialRow.get( "UCF_SERIAL_VCH4" );
			String ucfSerialVch5 = (String)serialRow.get( "UCF_SERIAL_VCH5" );
			String ucfSerialVch6 = (String)serialRow.get( "UCF_SERIAL_VCH6" );
			String ucfSerialVch7 = (String)serialRow.get( "UCF_SERIAL_VCH7" );
			String ucfSerialVch8 = (String)serialRow.get( "UCF_SERIAL_VCH8" );
			String ucfSerialVch9 = (String)serialRow.get( "UCF_SERIAL_VCH9" );
			String ucfSerialVch10 = (String)serialRow.get( "UCF_SERIAL_VCH10" );
			String ucfSerialVch11 = (String)serialRow.get( "UCF_SERIAL_VCH11" );
			String ucfSerialVch12 = (String)serialRow.get( "UCF_SERIAL_VCH12" );
			String ucfSerialVch13 = (String)serialRow.get( "UCF_SERIAL_VCH13" );
			String ucfSerialVch14 = (String)serialRow.get( "UCF_SERIAL_VCH14" );
			String ucfSerialVch15 = (String)serialRow.get( "UCF_SERIAL_VCH15" );
			Number ucfSerialNum1 = (Number)serialRow.get( "UCF_SERIAL_NUM1" );
			Number ucfSerialNum2 = (Number)serialRow.get( "UCF_SERIAL_NUM2" );
			Number ucfSerialNum3 = (Number)serialRow.get( "UCF_SERIAL_NUM3" );
			Number ucfSerialNum4 = (Number)serialRow.get( "UCF_SERIAL_NUM4" );
			Number ucfSerialNum5 = (Number)serialRow.get( "UCF_SERIAL_NUM5" );
			Date ucfSerialDate1 = (Date)serialRow.get( "UCF_SERIAL_DATE1" );
			Date ucfSerialDate2 = (Date)serialRow.get( "UCF_SERIAL_DATE2" );
			Date ucfSerialDate3 = (Date)serialRow.get( "UCF_SERIAL_DATE3" );
			Date ucfSerialDate4 = (Date)serialRow.get( "UCF_SERIAL_DATE4" );
			Date ucfSerialDate5 = (Date)serialRow.get( "UCF_SERIAL_DATE5" );
			String ucfSerialFlag1 = (String)serialRow.get( "UCF_SERIAL_FLAG1" );
			String ucfSerialFlag2 = (String)serialRow.get( "UCF_SERIAL_FLAG2" );
			String ucfSerialFlag3 = (String)serialRow.get( "UCF_SERIAL_FLAG3" );
			String ucfSerialFlag4 = (String)serialRow.get( "UCF_SERIAL_FLAG4" );
			String ucfSerialFlag5 = (String)serialRow.get( "UCF_SERIAL_FLAG5" );
			String ucfSerialVch2551 = (String)serialRow.get( "UCF_SERIAL_VCH255_1" );
			String ucfSerialVch2552 = (String)serialRow.get( "UCF_SERIAL_VCH255_2" );
			String ucfSerialVch2553 = (String)serialRow.get( "UCF_SERIAL_VCH255_3" );
			String ucfSerialVch40001 = (String)serialRow.get( "UCF_SERIAL_VCH4000_1" );
			String ucfSerialVch40002 = (String)serialRow.get( "UCF_SERIAL_VCH4000_2" );
			String serDescUserId = (String)serialRow.get( "UPDT_USERID" );
			Date serDescTimeStamp = (Date)serialRow.get( "TIME_STAMP" );
			String serDescLastAction = (String)serialRow.get( "LAST_ACTION" );


			lotDao.insertSerialDescription(serialOrderId, newLotId, newSerialId, serDescUserId,
					serDescTimeStamp, serDescLastAction, customerOrderId, "N/A2", serialStatus,
					assignedWorkLoc, scheduledPriority, finalStores, revisedStartDate, revisedEndDate, actualStartDate, actualEndDate,
					serialHoldStatus, statusChangeNotes, statusChangeReason, ucfSerialVch1, ucfSerialVch2, ucfSerialVch3, ucfSerialVch4,
					ucfSerialVch5, ucfSerialVch6, ucfSerialVch7, ucfSerialVch8, ucfSerialVch9, ucfSerialVch10, ucfSerialVch11, ucfSerialVch12,
					ucfSerialVch13, ucfSerialVch14, ucfSerialVch15, ucfSerialNum1, ucfSerialNum2, ucfSerialNum3, ucfSerialNum4, ucfSerialNum5,
					ucfSerialDate1, ucfSerialDate2, ucfSerialDate3, ucfSerialDate4, ucfSerialDate5, ucfSerialFlag1, ucfSerialFlag2, ucfSerialFlag3,
					ucfSerialFlag4, ucfSerialFlag5, ucfSerialVch2551, ucfSerialVch2552, ucfSerialVch2553, ucfSerialVch40001, ucfSerialVch40002);
		}
	}

	/**
	 * Planned quantity for an item in a lot: for order control LOT, LOT1, SERIAL1, NONE or
	 * SERIAL-LOT1 it is (lot quantity minus scrap) times the per-unit quantity. Any other control,
	 * or a missing lot or per-unit quantity, returns 0.0. A null orderControlType is looked up
	 * from the order.
	 */
	@Override	
	public Number getLotPlannedQuantity(String orderId, String lotId, Number assignedItemQuantity, String orderControlType) {
		if (orderControlType == null) {
			orderControlType = orderDetails.orderControl(orderId);
		}
		ArrayList orderControlList = new ArrayList();
		orderControlList.add("LOT");
		orderControlList.add("LOT1");
		orderControlList.add("SERIAL1");
		orderControlList.add("NONE");
		orderControlList.add("SERIAL-LOT1");
		Number plannedQuantity = 0.0;
		if (orderControlList.contains(orderControlType)) {
			Map lotDescriptionMap = partDao.selectLotDescription(orderId, lotId);
			Number lotQuantity = (Number)lotDescriptionMap.get("LOT_QTY");
			Number lotScrapQuantity = (Number)lotDescriptionMap.get("LOT_SCRAP_QTY");
			if ( lotQuantity!=null && assignedItemQuantity!=null ) {
				plannedQuantity = calculatePlannedQuantity( lotQuantity, lotScrapQuantity, assignedItemQuantity);
			}
		}

		return plannedQuantity;
	}

	@Override
	public Number calculatePlannedQuantity(Number lotQuantity, Number lotScrapQuantity, Number assignedItemQuantity) {
		// Converting through toString keeps decimal values exact, so a per-unit quantity of 0.1
		// becomes exactly 0.1 rather than its binary approximation; lotQuantity and
		// assignedItemQuantity must not be null.
		BigDecimal lotQuantityBD = new BigDecimal( lotQuantity.toString() );
		BigDecimal lotScrapQuantityBD = lotScrapQuantity == null ? BigDecimal.ZERO : new BigDecimal( lotScrapQuantity.toString() );
		BigDecimal assignedItemQuantityBD = new BigDecimal( assignedItemQuantity.toString() );

		// Computed as (lot quantity - scrap) * per-unit quantity in BigDecimal, for example (10 -
		// 2) * 1.5 = 12.0. A null scrap quantity counts as zero.
		return lotQuantityBD.subtract( lotScrapQuantityBD ).multiply( assignedItemQuantityBD ).doubleValue();
	}

	/**
	 * Returns the lot id for a unit. Serial-only parts reuse the LOT_ID of the N/A as-worked item;
	 * serial-and-lot parts reuse the id for the given lot number unless it is TEMP. Where nothing
	 * is reused, and for every other flag combination, a new value is drawn from the serial
	 * sequence.
	 */
	@Override
	public String getLotId(String itemId, String lotNumber, String serialFlag, String lotFlag) {

		String lotId = null;
		// Get lot id for serial and massed items
		if(SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(lotFlag, "N")){
			Map lotIdMap = serialDao.selectAsWorkedItemLotInformation( itemId, "N/A", serialFlag, lotFlag);			
			lotId = (String)lotIdMap.get("LOT_ID");
			if (StringUtils.isEmpty(lotId)) {
				lotId = serialDao.selectNextSerialSequence();
			}
		}
		//serial and lot controlled part
		else if(SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(lotFlag, "Y")) {
			// A TEMP lot number always gets a new id, so TEMP lots never share one.
			if(SoluminaUtils.stringEquals(lotNumber, "TEMP")) {
				lotId = serialDao.selectNextSerialSequence();
			}
			else {
				Map lotIdMap = serialDao.selectAsWorkedItemLotInformation( itemId, lotNumber, serialFlag, lotFlag);			
				lotId = (String)lotIdMap.get("LOT_ID");
				if (StringUtils.isEmpty(lotId)) {
					lotId = serialDao.selectNextSerialSequence();
				}
			}			
		}
		else {
			lotId = serialDao.selectNextSerialSequence();
		}

		return lotId;
	}
	
	
	public void setItemAlias(IItemAlias itemAlias) {
		this.itemAlias = itemAlias;
	}
	
	public void setLotValidator(ILotValidator lotValidator) {
		this.lotValidator = lotValidator;
	}

	public void setAsWorkedItemDao(IAsWorkedItemDao asWorkedItemDao) {
		this.asWorkedItemDao = asWorkedItemDao;
	}

}
