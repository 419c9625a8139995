package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.execution.order.IssuedMaterial;
import com.alvotor.solumina.execution.order.MaterialIssueApplication;
import com.alvotor.solumina.execution.order.MaterialissueApplicationDao;
import com.alvotor.solumina.execution.order.OrderMaterialIssued;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.domain.OperDescId;
import com.alvotor.solumina.sfwid.domain.OrderItemIssued;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class MaterialIssueApplicationImpl implements	MaterialIssueApplication {

	MaterialissueApplicationDao materialIssueApplicationDao = null;
	ItemApplication partApplication = null;
	WorkLocationApplication locationApplication = null;
	MaterialIssueValidator materialIssueValidator = null;
	IssuedMaterialValidator issuedMaterialValidator = null;
	IPartDao partDao = null;
	IMessage message = null;
	ISerial serial = null;

	private ItemApplicationDao itemApplicationDao = null;


	public OrderMaterialIssued findMaterialIssued(String orderNo, String operationNo) {

		OrderMaterialIssuedImpl orderMaterialIssued = new OrderMaterialIssuedImpl();
		orderMaterialIssued.setOrderNo(orderNo);
		orderMaterialIssued.setOperationNo(operationNo);
		return orderMaterialIssued;
	}

	public List<ProcessingMessage> saveMaterialIssued(OrderMaterialIssued orderMaterialIssued) {

		List<ProcessingMessage> processingMessages = new ArrayList<ProcessingMessage>();

		validateOrderMaterialIssued(orderMaterialIssued);
		List<Errors> errorList = new ArrayList<Errors>(1);

		String orderId = null;

		try
		{
			orderId = materialIssueApplicationDao.selectOrderId(orderMaterialIssued.getOrderNo());
		} catch (IncorrectResultSizeDataAccessException e) {
			//No order object id found so throw exception.
			message.raiseBISError("MFI_D8827CA630FC40B09DD7DD73268C162A", orderMaterialIssued.getOrderNo());
		}

		//There are 3 basic steps to calculating issued quantities what are dependent on the
		//combination of adjust or replace
		//		1.  Determine if replace is used:
		//			If replace - use the replace list of records
		//			If adjust = use the adjust list of records
		//		2.  Find all materials that have already been issued on this order at this operation number
		//		3.  Insert or update records based on issue or adjust

		List<IssuedMaterial> incomingIssues = null;
		boolean isReplace = false;

		// Replacement takes precedence. If the replacement list holds any record, the adjustments
		// are ignored for processing, though validateOrderMaterialIssued has already validated
		// both lists.
		if((orderMaterialIssued.getIssueReplacement()!= null) && (orderMaterialIssued.getIssueReplacement().size() > 0)) {
			incomingIssues = orderMaterialIssued.getIssueReplacement();
			isReplace = true;
		} else {
			incomingIssues = orderMaterialIssued.getIssueAdjustments();
		}

		//Detect or create new items as necessary
		Map<ItemId,String> checkedItems = new HashMap<ItemId,String>();
		Map<Location, Location> checkedLocations = new HashMap<Location, Location>();

		/**
		 * When replacements are done we have to first determine
		 * if a replacement part has a different quantity, part number, part change,
		 * serial number, spool number, or lot number then the issued part.
		 *
		 * The following steps are used to process the replacement.Get order parts replacements
		 * 2.  Detect any missing records by finding the difference of issued records to replaced
		 * 		records
		 * 3.  Insert or delete as necessary
		 * 4.  Check if each record exists, else create it.
		 * 5.  If the quantity for an issue is changing then adjust the quantity
		 * 	   else just insert the issued record.
		 */

		if(incomingIssues == null){
			// Nothing to process when both lists are absent, so an empty message list is returned
			// with no changes made.
			return processingMessages;
		}

		//Iterate over incoming Adjustments and perform each step as appropiate
		Iterator incomingIter = incomingIssues.iterator();
		while(incomingIter.hasNext())
		{
			IssuedMaterial issuedMaterial = (IssuedMaterial) incomingIter.next();

			//Don't allow or process aliasing of parts.
			if(issuedMaterial.getPlannedPartID() != null){
				// Aliased planned parts are skipped silently, with no processing message added for
				// them.
				if(materialIssueApplicationDao.isAliasPart(
						orderId,
						issuedMaterial.getPlannedPartID().getItemNumber(),
						issuedMaterial.getPlannedPartID().getItemRevision())){
					//Skip if we know the record is aliased, don't process.
					continue;
				}
			}

			OperDescId operDescId = new OperDescId();
			operDescId.setOrderId(orderId);

			String operationNumber = getOperationNumber(orderMaterialIssued, issuedMaterial);

			operDescId = validateAndGetOperationDescIfExists(orderMaterialIssued, orderId, operDescId, operationNumber);

			// The resolved keys are carried on the record as user fields. The DAO insert and the
			// duplicate-serial oper-key comparison read them from there.
			issuedMaterial.setUserField("ORDER_ID", operDescId.getOrderId());
			if(operDescId.getOperKey()!= null)
			{
				issuedMaterial.setUserField("OPER_KEY", operDescId.getOperKey());
				issuedMaterial.setUserField("STEP_KEY", operDescId.getStepKey());
			}



			ItemId issuedPartId = issuedMaterial.getIssuedPartID();
			String issuedItemId = null;
			//1. Match issued material
			if(issuedPartId == null){
				// Raising the error is expected to abort the call, because findMatchingIssue and
				// the later checks dereference the issued part id without a null check.
				message.raiseBISError("MFI_7E61EBFD6A05426AAEBA006D07742DDE");
			} else {
				//Check to see if we know already if the parts
				//have been resolved prior in the loop
				issuedItemId = getOrCreateIssuedItemIdForIssuedMaterial(checkedItems, issuedMaterial, issuedPartId);
			}


			//Get the planned part information
			ItemId plannedPartId = issuedMaterial.getPlannedPartID();
			List plndItemList = new ArrayList();

			// No planned part leaves plndItemList empty, and no PLANNED_ITEM_ID is set.
			if (plannedPartId == null){
				//If the planned part is null then there is no match to happen so just skip
			} else	{
				plndItemList = getOrCreateNewPlannedItemId(orderId, checkedItems,
						issuedMaterial, operDescId, issuedItemId, plannedPartId,
						plndItemList);
			}

			Location issuedLocation = issuedMaterial.getIssuedLocation();
			if (issuedLocation != null) {
				setChangeIssuedLocationForIssuedMaterial(checkedLocations,
						issuedMaterial, issuedLocation);
			}

			boolean updateOperIssueStatus = false;
			//Find all materials that have been issued
			//up until this point
			List<OrderItemIssued> currentIssues = materialIssueApplicationDao.selectOrderMaterialIssued(operDescId);
			// Both lists are re-read for every incoming record. Inserts, updates and deletes made
			// for earlier records in the same call are visible here, including to the
			// duplicate-serial checks.
			List<OrderItemIssued> currentOrderIssues = materialIssueApplicationDao.selectOrderMaterialIssued(orderId);

			//If there are no issues that exist then
			//we can create this as a totally new issue.
			if(currentIssues == null || currentIssues.size() == 0)
			{
				updateOperIssueStatus = validateIssuedQtyAndInsertPlannedPart(orderMaterialIssued, processingMessages, errorList, orderId, isReplace, issuedMaterial, plndItemList, updateOperIssueStatus, currentOrderIssues);
			} else
			{
				//Step 1.- check to see if the record already exists
				List<OrderItemIssued> matchingIssueList =  findMatchingIssue(currentIssues, issuedMaterial);

				//No prior issue to adjust so treat this as the first issue
				if (matchingIssueList == null)
				{
					updateOperIssueStatus = validateIssuedQtyAndInsertPlannedPart(orderMaterialIssued, processingMessages, errorList, orderId, isReplace, issuedMaterial, plndItemList, updateOperIssueStatus, currentOrderIssues);
				}
				else //recreate the original issue step1.
				{
					updateOperIssueStatus = updateMatchingIssueInformation(processingMessages, orderId, issuedMaterial,
							plndItemList, updateOperIssueStatus, currentOrderIssues, matchingIssueList);
				}

				//Then if we are replacing, first figure out what needs to be
				//deleted then delete it and insert previous and new
				if (isReplace)
				{
					// Deletion runs inside the loop over incoming records, once per record that
					// has current issues at its operation. Each pass removes any current row not
					// named by some incoming record, based on the rows read for that record's
					// operation.
					updateOperIssueStatus = deleteIssueItems(incomingIssues,
							updateOperIssueStatus, currentIssues);
				}
			}

			//Update the issued status of the order when an operation was given
			if (updateOperIssueStatus && StringUtils.isNotEmpty(operationNumber) && operDescId != null) {
				materialIssueApplicationDao.updateOrderIssueStatus(operDescId.getOrderId(), "IN PROCESS");
			}
		}//end for all incoming issues
		return processingMessages;
	}

	/**
	 * Issuing a standard part raises an error before the item is created or looked up.
	 */
	protected void checkAndRaiseErrorIfIssuedPartIsStdPart(
			IssuedMaterial issuedMaterial) {
		if (issuedMaterial != null && issuedMaterial.getIssuedPartID() != null) {
			Item issuedItemInfo = itemApplicationDao.selectItemInfo(issuedMaterial.getIssuedPartID());
			if (issuedItemInfo != null && issuedItemInfo.isStandardPart()) {
				message.raiseError("MFI_F4BCEBE49C34474D827D0903909D3676", issuedMaterial.getIssuedPartID()
						.getItemNumber(), issuedMaterial.getIssuedPartID().getItemRevision());
			}
		}
	}

	protected List getOrCreateNewPlannedItemId(String orderId,
			Map<ItemId, String> checkedItems,
			IssuedMaterial issuedMaterial,
			OperDescId operDescId, String issuedItemId,
			ItemId plannedPartId, List plndItemList) {
		// The map cache means each distinct planned part is resolved or created at most once per
		// save call.
		String plannedItemId = checkedItems.get(plannedPartId);
		if (StringUtils.isEmpty(plannedItemId)) {
			plannedItemId = setPlannedItemId(checkedItems, issuedMaterial,
					plannedPartId);
		}

		//Fill in the step and operation if it exists on the planned part
		if (materialIssueApplicationDao.isPlannedPartExists(orderId, operDescId.getOperKey(), plannedItemId) ||
				materialIssueApplicationDao.isPlannedPartExists(orderId, null, plannedItemId)) {

			//If the planned part was already matched on the order or
			//operation then let the next step not fill in the planned_item_id
		} else {
			//If the issued part has a matching planned part then don't fill
			//in planned part information
			plndItemList = materialIssueApplicationDao.getMatchingItemsWithIssuedParts(orderId, issuedItemId);
		}

		// When matching planned items were found, the oper and step keys are cleared on
		// operDescId. The later lookups and the issue-status update then work at order level.
		if (plndItemList.isEmpty()) {
			issuedMaterial.setUserField("PLANNED_ITEM_ID", plannedItemId);
		} else {
			// These are cleared only on operDescId. The OPER_KEY and STEP_KEY user fields already
			// set on issuedMaterial in saveMaterialIssued are left as they were.
			operDescId.setOperKey(null);
			operDescId.setStepKey(null);
		}
		return plndItemList;
	}

	protected boolean updateMatchingIssueInformation(
			List<ProcessingMessage> processingMessages, String orderId,
			IssuedMaterial issuedMaterial, List plndItemList,
			boolean updateOperIssueStatus,
			List<OrderItemIssued> currentOrderIssues,
			List<OrderItemIssued> matchingIssueList) {
		OrderItemIssued matchingIssue;
		//Reuse plndItemList if there is a matching part
		if(plndItemList.isEmpty() &&
				issuedMaterial.getPlannedPartID() != null)
		{
			matchingIssue=matchingIssueList.get(0);
			setIssuedMaterialPlannedPartIdInfo(issuedMaterial, matchingIssue);

			updateOperIssueStatus = updateMatchingIssue(processingMessages,
					orderId, issuedMaterial,
					currentOrderIssues, matchingIssue);
		} else {
			Iterator matchingIterator = matchingIssueList.iterator();

			boolean isUpdated = false;
			while(matchingIterator.hasNext())
			{
				matchingIssue = (OrderItemIssued) matchingIterator.next();

				isUpdated = updateMatchingIssue(processingMessages, orderId,
						issuedMaterial, currentOrderIssues, matchingIssue);

				// The flag is only ever raised, never reset. One updated match is enough to report
				// a change.
				if (!updateOperIssueStatus && isUpdated) {
					updateOperIssueStatus = true;
				}
			}
		}
		return updateOperIssueStatus;
	}

	public void setIssuedMaterialPlannedPartIdInfo(IssuedMaterial issuedMaterial,
													Object matchingIssueObj){
		OrderItemIssued matchingIssue = (OrderItemIssued) matchingIssueObj;

		if(issuedMaterial.getPlannedPartID() != null ){
			matchingIssue.setPlndPartNo(issuedMaterial.getPlannedPartID().getItemNumber());
			matchingIssue.setPlndPartChg(issuedMaterial.getPlannedPartID().getItemRevision());
			matchingIssue.setPlndItemId((String)issuedMaterial.getUserField("PLANNED_ITEM_ID"));
		}
	}

	protected boolean validateIssuedQtyAndInsertPlannedPart(
			OrderMaterialIssued orderMaterialIssued,
			List<ProcessingMessage> processingMessages,
			List<Errors> errorList, String orderId, boolean isReplace,
			IssuedMaterial issuedMaterial, List plndItemList,
			boolean updateOperIssueStatus,
			List<OrderItemIssued> currentOrderIssues) {
		//Else there is a prior issue but we are inserting an issue at this point
		//need to raise error and skip or throw exceptions
		if(issuedMaterial.getIssuedQty().compareTo(new BigDecimal(0))<0)
		{
			raiseErrorForNegativeIssuedQty(orderMaterialIssued,
					processingMessages, errorList, isReplace,
					issuedMaterial);
		}else
		{
			updateOperIssueStatus = validateAndInsertPlannedPartAndPhantomPart(orderId, issuedMaterial, plndItemList,
					currentOrderIssues);
		}
		return updateOperIssueStatus;
	}

	protected boolean deleteIssueItems(List<IssuedMaterial> incomingIssues,
			boolean updateOperIssueStatus,
			List<OrderItemIssued> currentIssues) {
		List<OrderItemIssued> deleteIssues= selectIssuesToDelete(incomingIssues, currentIssues);
		Iterator deleteIter = deleteIssues.iterator();
		while(deleteIter.hasNext()){
			OrderItemIssued orderItemIssued = (OrderItemIssued)deleteIter.next();
			materialIssueApplicationDao.deleteIssue(orderItemIssued);
			updateOperIssueStatus = true;
		}
		return updateOperIssueStatus;
	}

	protected boolean validateAndInsertPlannedPartAndPhantomPart(String orderId,
			IssuedMaterial issuedMaterial, List plndItemList, List<OrderItemIssued> currentOrderIssues) {
		// The duplicate-serial and phantom-kit checks must run before the insert, so a rejected
		// record leaves nothing written.
		checkIssueExitsWithSameSerial(currentOrderIssues, issuedMaterial);
		checkIssuePartPhantomKitPartNoValid(orderId, issuedMaterial);
		materialIssueApplicationDao.insertIssue(issuedMaterial, plndItemList);
		materialIssueApplicationDao.updatePhantomKitNo(orderId, issuedMaterial.getPhantomKitPartNo(), issuedMaterial.getPhantomKitNo());
		return true;
	}

	protected void raiseErrorForNegativeIssuedQty(OrderMaterialIssued orderMaterialIssued, List<ProcessingMessage> processingMessages, List<Errors> errorList, boolean isReplace, IssuedMaterial issuedMaterial) {
		if(isReplace)
		{
			raiseErrorForNegativeIssuedQtyForReplace(orderMaterialIssued, errorList, issuedMaterial);
		} else {

			ProcessingMessage processingMessage = new ProcessingMessage(
					issuedMaterial.getIssuedPartID(),
					"Cannot find matching issue to decrement. Record skipped.");
			processingMessages.add(processingMessage);
		}
	}

	protected void raiseErrorForNegativeIssuedQtyForReplace(OrderMaterialIssued orderMaterialIssued, List<Errors> errorList, IssuedMaterial issuedMaterial) {
		Errors errors = new BindException(orderMaterialIssued, "Issued Material["+issuedMaterial.getIssuedPartID().toString()+"]");
		String errorMessage = message.buildMessage("", "MFI_99AD9B4E3F3A48D0BDDFB2E1FA3989A0");
		errors.rejectValue("", "MFI_99AD9B4E3F3A48D0BDDFB2E1FA3989A0", new String[]{errorMessage}, errorMessage);
		errorList.add(errors);
		// The list always holds at least the error just added, so this always throws.
		if((errorList!=null)&&(errorList.size()>0))
		{
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}
	}

	protected void setChangeIssuedLocationForIssuedMaterial(
			Map<Location, Location> checkedLocations,
			IssuedMaterial issuedMaterial, Location issuedLocation) {
		// Locations are cached for the whole call, so each distinct location is checked or created
		// once. Later records get the same resolved instance.
		Location searchLocation = checkedLocations.get(issuedLocation);
		if (searchLocation == null)
		{
			searchLocation = locationApplication.checkExistanceAndCreateLocation(issuedMaterial.getIssuedLocation());
			checkedLocations.put(issuedLocation, searchLocation);
		}

		issuedMaterial.changeIssuedLocation(searchLocation);
	}

	protected String setPlannedItemId(Map<ItemId, String> checkedItems,
			IssuedMaterial issuedMaterial, ItemId plannedPartId) {
		Item plannedItem = partApplication.createItem(issuedMaterial.getPlannedPartID(),
				(String) issuedMaterial.getUserField("PLANNED_PART_TYPE"), issuedMaterial.getIssuedUOM(), null);
		plannedItem.changeTitle((String) issuedMaterial.getUserField("PLANNED_PART_TITLE"));

		String plannedItemId = partApplication.checkExistanceAndCreateItem(plannedItem);
		checkedItems.put(plannedPartId, plannedItemId);
		return plannedItemId;
	}

	protected String getOrCreateIssuedItemIdForIssuedMaterial(Map<ItemId, String> checkedItems,
			IssuedMaterial issuedMaterial, ItemId issuedPartId) {

		String issuedItemId;

		// containsKey is used here, so a cached empty id is reused without raising the
		// missing-item error again. getOrCreateNewPlannedItemId instead re-resolves empty cached
		// values.
		if(checkedItems.containsKey(issuedPartId))
		{
			issuedItemId = checkedItems.get(issuedPartId);
			issuedMaterial.setUserField("ISSUED_ITEM_ID", issuedItemId);
		} else
		{

			Item issuedItem = partApplication.createItem(issuedMaterial.getIssuedPartID(),
					(String) issuedMaterial.getUserField("ISSUED_PART_TYPE"), issuedMaterial.getIssuedUOM(), null);
			issuedItem.changeTitle((String) issuedMaterial.getUserField("ISSUED_PART_TITLE"));
			// The standard-part check runs only on a cache miss. A part already cached in this
			// call is not checked again.
			checkAndRaiseErrorIfIssuedPartIsStdPart(issuedMaterial);
			issuedItemId = partApplication.checkExistanceAndCreateItem(issuedItem);


			//If we can't determine an item_id then raise an error as this is required
			if(StringUtils.isEmpty(issuedItemId))
			{
				message.raiseBISError("MFI_F417635B40FA476982E624F384DEC0CB", issuedPartId.toString());
			}

			checkedItems.put(issuedPartId, issuedItemId);
			issuedMaterial.setUserField("ISSUED_ITEM_ID", issuedItemId);
		}
		return issuedItemId;
	}

	protected String getOperationNumber(
			OrderMaterialIssued orderMaterialIssued,
			IssuedMaterial issuedMaterial) {
		String operationNumber;
		// A record-level operation number overrides the one given at the root of the request.
		if(StringUtils.isNotEmpty(issuedMaterial.getIssuedOperationNo())){
			operationNumber = issuedMaterial.getIssuedOperationNo();
		}	//	Use the operation Number that was given at the 'root' level of material issue
		else {
			operationNumber = orderMaterialIssued.getOperationNo();
		}
		return operationNumber;
	}

	protected OperDescId validateAndGetOperationDescIfExists(OrderMaterialIssued orderMaterialIssued,
			String orderId, OperDescId operDescId, String operationNumber)
	{
		//Will try to find the current match if there is an operation provided
		if((StringUtils.isNotEmpty(operationNumber)))
		{
			//Use this operation number to find the operation key
			try
			{
				operDescId = materialIssueApplicationDao.selectOperationKey(orderId, operationNumber);
			} catch (IncorrectResultSizeDataAccessException e) {
				//No operation object id found so throw exception.
				message.raiseBISError("MFI_A970A5CE8511421F8C223B19EEA0972C", operationNumber, orderMaterialIssued.getOrderNo());
			}
		}
		return operDescId;
	}



	protected boolean updateMatchingIssue(List<ProcessingMessage> processingMessages, String orderId, IssuedMaterial issuedMaterial, List<OrderItemIssued> currentOrderIssues, OrderItemIssued matchingIssue) {
		BigDecimal issuedQty= new BigDecimal(0);

		//Matching adjust check.
		if (issuedMaterial.isAdjustment())
		{
			checkIssueExitsWithSameSerial(currentOrderIssues, issuedMaterial);
			//If we can't track the specific historical quantities of each input, just collect the sum
			issuedQty = matchingIssue.getIssuedQty().add(issuedMaterial.getIssuedQty());

		}else{
			//The default case is to replace the issued quantity in the event of neither adjust or replace
			//be nit specified, this is also true in a replace.
			issuedQty = issuedMaterial.getIssuedQty();
		}
		issuedMaterial.setUserField("ORDER_PART_ISSUE_ID",matchingIssue.getOrderPartIssueId());

		setPropertiesFromIssuedMaterial(issuedMaterial, matchingIssue, issuedQty);

		return updateIssuedMaterial(processingMessages, orderId, issuedMaterial, matchingIssue);
	}

	protected boolean updateIssuedMaterial(List<ProcessingMessage> processingMessages, String orderId, IssuedMaterial issuedMaterial, OrderItemIssued matchingIssue) {
		boolean updateOperIssueStatus;
		// matchingIssue already holds the new quantity. A positive total updates the row, and zero
		// or less deletes it.
		if(matchingIssue.getIssuedQty().compareTo(new BigDecimal(0))>0)
		{
			checkIssuePartPhantomKitPartNoValid(orderId, issuedMaterial);
			// A null refDes is stored as "N/A". This keeps the row matchable by findMatchingIssue,
			// which treats a null incoming refDes the same way.
			matchingIssue.setRefDes(matchingIssue.getRefDes() == null ? "N/A" : matchingIssue.getRefDes());
			materialIssueApplicationDao.updateIssue(matchingIssue);
			materialIssueApplicationDao.updatePhantomKitNo(orderId,issuedMaterial.getPhantomKitPartNo() ,issuedMaterial.getPhantomKitNo());
			updateOperIssueStatus = true;

	    // Update the issued consumed flag at operation and order level
	    serial.updateOperAndOrderLevelIssuedConsumeFlag(  matchingIssue.getOrderId(),
                                                      matchingIssue.getOperKey(),
                                                      matchingIssue.getPlndItemId(),
                                                      matchingIssue.getRefDes(),
                                                      matchingIssue.getIssuedItemId(),
                                                      matchingIssue.getIssuedSerialNo(),
                                                      matchingIssue.getIssuedLotNo(),
                                                      matchingIssue.getIssuedSpoolNo(),
                                                      ContextUtil.getUsername(),
                                                      false,
                                                      false,
                                                      null,
                                                      null,
                                                      null,
                                                      matchingIssue.getPartLineNo()==null?null:new Integer(matchingIssue.getPartLineNo().intValue()),
                                                      null);
		} else {
			//If an adjustment brings issuedqty to 0 or below , remove the matching record

			//Log out a informational message in the case that the issued quantity is already < 0 than what it
			//is being reduced by.
			if((issuedMaterial.getIssuedQty().add(matchingIssue.getIssuedQty())).compareTo(new BigDecimal(0))<0)
			{
				ProcessingMessage processingMessage = new ProcessingMessage(
						issuedMaterial.getIssuedPartID(), "Current issue is less than decremented quantity. Current issue is removed.");
				processingMessages.add(processingMessage);
			}

			materialIssueApplicationDao.deleteIssue(matchingIssue);
			updateOperIssueStatus=true;
		}
		return updateOperIssueStatus;
	}

	protected void setPropertiesFromIssuedMaterial(IssuedMaterial issuedMaterial, OrderItemIssued matchingIssue, BigDecimal issuedQty) {
		matchingIssue.setIssuedQty(issuedQty);
		matchingIssue.setRefDes(issuedMaterial.getReferencedDesignator());
		setIssuedMaterialLocationInfo(issuedMaterial, matchingIssue);
		matchingIssue.setStoreLocation(issuedMaterial.getStoreLocation());
		matchingIssue.setBomLineNo(issuedMaterial.getBomLineNo());
		matchingIssue.setIssuedExternalErpNo(issuedMaterial.getExternalERPNo());
		setItemIssuedUcfFields(issuedMaterial, matchingIssue);
	}

	public void setIssuedMaterialLocationInfo(IssuedMaterial issuedMaterial, Object matchingIssueObj) {
		OrderItemIssued matchingIssue = (OrderItemIssued) matchingIssueObj;

		if(issuedMaterial.getIssuedLocation() != null ){
			matchingIssue.setIssuedWorkLoc(issuedMaterial.getIssuedLocation().getWorkLocationString());
			matchingIssue.setIssuedWorkDept(issuedMaterial.getIssuedLocation().getWorkDepartment());
			matchingIssue.setIssuedWorkCenter(issuedMaterial.getIssuedLocation().getWorkCenter());
		}
	}

	public void setItemIssuedUcfFields(IssuedMaterial issuedMaterial, Object matchingIssueObj) {
		OrderItemIssued matchingIssue = (OrderItemIssued) matchingIssueObj;

		matchingIssue.setUcfItemIssuedVch1(issuedMaterial.getUcfItemIssuedVch1());
		matchingIssue.setUcfItemIssuedVch2(issuedMaterial.getUcfItemIssuedVch2());
		matchingIssue.setUcfItemIssuedVch3(issuedMaterial.getUcfItemIssuedVch3());
		matchingIssue.setUcfItemIssuedVch4(issuedMaterial.getUcfItemIssuedVch4());
		matchingIssue.setUcfItemIssuedVch5(issuedMaterial.getUcfItemIssuedVch5());
		matchingIssue.setUcfItemIssuedVch6(issuedMaterial.getUcfItemIssuedVch6());
		matchingIssue.setUcfItemIssuedVch7(issuedMaterial.getUcfItemIssuedVch7());
		matchingIssue.setUcfItemIssuedVch8(issuedMaterial.getUcfItemIssuedVch8());
		matchingIssue.setUcfItemIssuedVch9(issuedMaterial.getUcfItemIssuedVch9());
		matchingIssue.setUcfItemIssuedVch10(issuedMaterial.getUcfItemIssuedVch10());
		matchingIssue.setUcfItemIssuedVch11(issuedMaterial.getUcfItemIssuedVch11());
		matchingIssue.setUcfItemIssuedVch12(issuedMaterial.getUcfItemIssuedVch12());
		matchingIssue.setUcfItemIssuedVch13(issuedMaterial.getUcfItemIssuedVch13());
		matchingIssue.setUcfItemIssuedVch14(issuedMaterial.getUcfItemIssuedVch14());
		matchingIssue.setUcfItemIssuedVch15(issuedMaterial.getUcfItemIssuedVch15());

		matchingIssue.setUcfItemIssuedNum1(issuedMaterial.getUcfItemIssuedNum1());
		matchingIssue.setUcfItemIssuedNum2(issuedMaterial.getUcfItemIssuedNum2());
		matchingIssue.setUcfItemIssuedNum3(issuedMaterial.getUcfItemIssuedNum3());
		matchingIssue.setUcfItemIssuedNum4(issuedMaterial.getUcfItemIssuedNum4());
		matchingIssue.setUcfItemIssuedNum5(issuedMaterial.getUcfItemIssuedNum5());

		matchingIssue.setUcfItemIssuedDate1(issuedMaterial.getUcfItemIssuedDate1());
		matchingIssue.setUcfItemIssuedDate2(issuedMaterial.getUcfItemIssuedDate2());
		matchingIssue.setUcfItemIssuedDate3(issuedMaterial.getUcfItemIssuedDate3());
		matchingIssue.setUcfItemIssuedDate4(issuedMaterial.getUcfItemIssuedDate4());
		matchingIssue.setUcfItemIssuedDate5(issuedMaterial.getUcfItemIssuedDate5());

		matchingIssue.setUcfItemIssuedFlag1(issuedMaterial.getUcfItemIssuedFlag1());
		matchingIssue.setUcfItemIssuedFlag2(issuedMaterial.getUcfItemIssuedFlag2());
		matchingIssue.setUcfItemIssuedFlag3(issuedMaterial.getUcfItemIssuedFlag3());
		matchingIssue.setUcfItemIssuedFlag4(issuedMaterial.getUcfItemIssuedFlag4());
		matchingIssue.setUcfItemIssuedFlag5(issuedMaterial.getUcfItemIssuedFlag5());

		matchingIssue.setUcfItemIssuedVch2551(issuedMaterial.getUcfItemIssuedText1());
		matchingIssue.setUcfItemIssuedVch2552(issuedMaterial.getUcfItemIssuedText2());
		matchingIssue.setUcfItemIssuedVch2553(issuedMaterial.getUcfItemIssuedText3());
		matchingIssue.setUcfItemIssuedVch40001(issuedMaterial.getUcfItemIssuedText4());
		matchingIssue.setUcfItemIssuedVch40002(issuedMaterial.getUcfItemIssuedText5());
	}

	public void checkIssueExitsWithSameSerial(List<OrderItemIssued> currentIssues, IssuedMaterial issuedMaterial) {
		//at this point we are certain that an adjustment or insert is occurring.
		if(issuedMaterial.getIssuedQty().intValue() >0 && StringUtils.isNotEmpty(issuedMaterial.getIssuedSerialNo()))
		{
			Iterator iterator = currentIssues.iterator();

			while(iterator.hasNext())
			{
				OrderItemIssued orderItemIssued = (OrderItemIssued)iterator.next();
				if(StringUtils.isNotEmpty(orderItemIssued.getIssuedSerialNo()))
				{
					// A duplicate means the same part number, part change and serial number at a
					// compatible oper key (see validateOperKeyForInboundMaterialIssue). Lot and
					// spool are not compared here.
					if(SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemNumber(),
							orderItemIssued.getIssuedPartNo())
							&& SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemRevision(),
									orderItemIssued.getIssuedPartChg())
									&& SoluminaUtils.stringEquals(issuedMaterial.getIssuedSerialNo(),
											orderItemIssued.getIssuedSerialNo())
											&& validateOperKeyForInboundMaterialIssue(orderItemIssued, issuedMaterial))
					{
						message.raiseBISError("MFI_AC9E333973474EB79ED2186882D9996B", issuedMaterial.getIssuedSerialNo());
					}
				}
			}
		}
	}

	protected boolean validateOperKeyForInboundMaterialIssue(OrderItemIssued orderItemIssued, IssuedMaterial issuedMaterial) {
		// Because && binds tighter than ||, the last clause reads (both keys non-null && equal).
		// The result is true when exactly one side has an oper key, or when both have the same
		// key, and false when both are null or the keys differ.
		if ((orderItemIssued.getOperKey() == null && issuedMaterial.getUserField("OPER_KEY") != null)
				|| (orderItemIssued.getOperKey() != null
						&& issuedMaterial.getUserField("OPER_KEY") == null)
						|| (orderItemIssued.getOperKey() != null
								&& issuedMaterial.getUserField("OPER_KEY") != null)
								&& SoluminaUtils.stringEquals(issuedMaterial.getUserField("OPER_KEY").toString(),
										orderItemIssued.getOperKey().toString()))
		{
			return true;
		}
		return false;
	}

	public void checkIssuePartPhantomKitPartNoValid(String orderId, IssuedMaterial issuedMaterial) {
		//Validate phantom kit part no or issue part id is valid or not.
		Map orderInfoMap= partDao.selectOrderBuildPartInfo(orderId);

		String itemId=null;
		String bomId = null;
		if(orderInfoMap!=null){
    	   itemId = (String)orderInfoMap.get("ITEM_ID");
		   bomId = (String)orderInfoMap.get("BOM_ID");
  	      }
		//Without a BOM ID there is nothing to validate against.
		if(StringUtils.isNotEmpty(bomId)){
		// The phantom kit is checked only when the order has a BOM and a phantom kit part number
		// was supplied. Otherwise nothing is validated.
		if(StringUtils.isNotEmpty(issuedMaterial.getPhantomKitPartNo())){
    	   List validPhantomKitPartNoValueList = partDao.selectWidMbomComponentPartNoLoookup(orderId, itemId, bomId, null, null, null);
    	   Iterator mbomCompRecord = validPhantomKitPartNoValueList.iterator();
    	   boolean isValidPhantomKitPartNo=false;
    	   // The scan stops at the first component row matching the part number, part change and
    	   // phantom kit part number.
    	   while(mbomCompRecord.hasNext() && !isValidPhantomKitPartNo){
    		   Map map=(Map)mbomCompRecord.next();
    		   String dbPartNo=(String)map.get("PART_NO");
    		   String dbPartChange=(String)map.get("PART_CHG");
    		   String dbPhantomKitPartNo=(String)map.get("PHANTOM_KIT_PART_NO");
    		   if(SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemNumber(), dbPartNo) &&
    				   SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemRevision(), dbPartChange) &&
    				   SoluminaUtils.stringEquals(issuedMaterial.getPhantomKitPartNo(), dbPhantomKitPartNo)){
    			   isValidPhantomKitPartNo=true;
    		   }
    	   }

    	if(!isValidPhantomKitPartNo){
    		message.raiseBISError("MFI_D6D5CF3522074F7AAD88F6A5A75DB367");
    	 }
		 }
		}
	}

	/**
	 * Errors from the header and from every adjustment and replacement record are collected first,
	 * then thrown together. Nothing is saved when any record fails.
	 */
	public void validateOrderMaterialIssued(OrderMaterialIssued orderMaterialIssued)
	{
		List<Errors> errorList = new ArrayList<Errors>();

		Errors errors = materialIssueValidator.validate(orderMaterialIssued);
		if(errors!=null && errors.hasErrors())
		{
			errorList.add(errors);
		}

		if(orderMaterialIssued.getIssueAdjustments() != null && orderMaterialIssued.getIssueAdjustments().size()>0)
		{
			List<IssuedMaterial> issueAdjustments = orderMaterialIssued.getIssueAdjustments();
			for(int i=0; i<issueAdjustments.size(); i++)
			{
				Errors issuedMaterialErrors = issuedMaterialValidator.validate(issueAdjustments.get(i));
				if(issuedMaterialErrors!=null && issuedMaterialErrors.hasErrors())
				{
					errorList.add(issuedMaterialErrors);
				}
			}
		}


		if(orderMaterialIssued.getIssueReplacement() != null && orderMaterialIssued.getIssueReplacement().size()>0)
		{
			List<IssuedMaterial> issueReplacements = orderMaterialIssued.getIssueReplacement();
			for(int i = 0 ; i < issueReplacements.size(); i++)
			{
				Errors issuedMaterialErrors = issuedMaterialValidator.validate(issueReplacements.get(i));
				if(issuedMaterialErrors!=null && issuedMaterialErrors.hasErrors())
				{
					errorList.add(issuedMaterialErrors);
				}
			}
		}

		//Throw our list of any errors we might have
		if((errorList!=null)&&(errorList.size()>0))
		{
			throw new ValidationException(errorList.toArray(new Errors[errorList.size()]));
		}
	}

	/**
	 * Compares a current issue to a set of current issues
	 * to find a matching issue record based on part number, part change
	 * serial number, spool, lot and reference designator
	 * @param currentIssue
	 * @param incomingIssue
	 * @return the matching issues, or null if there are none
	 */
	protected List<OrderItemIssued> findMatchingIssue(List<OrderItemIssued> currentIssue, IssuedMaterial incomingIssue) {
		List<OrderItemIssued> matchingIssues = new ArrayList<OrderItemIssued>();
		OrderItemIssued orderItemIssued = null;

		// The N/A default mirrors the value written in updateIssuedMaterial, so a null designator
		// matches stored "N/A" rows.
		String incomingRefDes = incomingIssue.getReferencedDesignator() == null?"N/A":incomingIssue.getReferencedDesignator();

		Iterator iterator = currentIssue.iterator();
		while(iterator.hasNext()){
			orderItemIssued = (OrderItemIssued)iterator.next();
			if(SoluminaUtils.stringEquals(incomingIssue.getIssuedPartID().getItemNumber(), orderItemIssued.getIssuedPartNo()) &&
					SoluminaUtils.stringEquals(incomingIssue.getIssuedPartID().getItemRevision(), orderItemIssued.getIssuedPartChg()) &&
					SoluminaUtils.stringEquals(incomingIssue.getIssuedSerialNo(), orderItemIssued.getIssuedSerialNo()) &&
					SoluminaUtils.stringEquals(incomingIssue.getIssuedLotNo(), orderItemIssued.getIssuedLotNo()) &&
					SoluminaUtils.stringEquals(incomingIssue.getIssuedSpoolNo(), orderItemIssued.getIssuedSpoolNo()) &&
					//If incoming refDes is null it should be N/A.
					SoluminaUtils.stringEquals(incomingRefDes , orderItemIssued.getRefDes())){
				matchingIssues.add(orderItemIssued);
			}
		}

		// Returning null, not an empty list, is what callers test to choose the insert path.
		if(matchingIssues.size() == 0){
			return null;
		}

		return matchingIssues;
	}

	protected List<OrderItemIssued> selectIssuesToDelete(List<IssuedMaterial> incomingIssues,
			  List<OrderItemIssued> currentIssues) {

		// issuesToDelete is the same list object as currentIssues, not a copy, so removing matched
		// rows here also removes them from the caller's currentIssues. Whatever is left after
		// every incoming record has been checked is returned as the rows to delete.
		List<OrderItemIssued> issuesToDelete = currentIssues;

		Iterator incomingIter = incomingIssues.iterator();
		while(incomingIter.hasNext())
		{
			IssuedMaterial issuedMaterial = (IssuedMaterial)incomingIter.next();
			Iterator iterator = currentIssues.iterator();
			boolean cont=true;
			while(cont&&iterator.hasNext())
			{
				OrderItemIssued orderItemIssued = (OrderItemIssued)iterator.next();
				// Unlike findMatchingIssue, this match ignores the reference designator. A current
				// row that differs only in refDes from an incoming record is therefore kept, not
				// deleted.
				if(SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemNumber(), orderItemIssued.getIssuedPartNo()) &&
					SoluminaUtils.stringEquals(issuedMaterial.getIssuedPartID().getItemRevision(), orderItemIssued.getIssuedPartChg()) &&
					SoluminaUtils.stringEquals(issuedMaterial.getIssuedSerialNo(), orderItemIssued.getIssuedSerialNo()) &&
					SoluminaUtils.stringEquals(issuedMaterial.getIssuedLotNo(), orderItemIssued.getIssuedLotNo()) &&
					SoluminaUtils.stringEquals(issuedMaterial.getIssuedSpoolNo(), orderItemIssued.getIssuedSpoolNo()))
				{
					issuesToDelete.remove(orderItemIssued);
					//Stop after the first match; the list was modified, so the iterator must not be reused
					cont=false;
				}
			}
		}
		return issuesToDelete;
	}


	public MaterialissueApplicationDao getMaterialIssueApplicationDao() {
		return materialIssueApplicationDao;
	}


	public void setMaterialIssueApplicationDao(
			MaterialissueApplicationDao materialIssueApplicationDao) {
		this.materialIssueApplicationDao = materialIssueApplicationDao;
	}


	public ItemApplication getPartApplication() {
		return partApplication;
	}


	public void setPartApplication(ItemApplication partApplication) {
		this.partApplication = partApplication;
	}


	public WorkLocationApplication getLocationApplication() {
		return locationApplication;
	}


	public void setLocationApplication(
			WorkLocationApplication workLocationApplication) {
		this.locationApplication = workLocationApplication;
	}


	public MaterialIssueValidator getMaterialIssueValidator() {
		return materialIssueValidator;
	}


	public void setMaterialIssueValidator(
			MaterialIssueValidator materialIssueValidator) {
		this.materialIssueValidator = materialIssueValidator;
	}

	public IssuedMaterialValidator getIssuedMaterialValidator() {
		return issuedMaterialValidator;
	}


	public void setIssuedMaterialValidator(
			IssuedMaterialValidator issuedMaterialValidator) {
		this.issuedMaterialValidator = issuedMaterialValidator;
	}


	public IPartDao getPartDao() {
		return partDao;
	}


	public void setPartDao(IPartDao partDao) {
		this.partDao = partDao;
	}


	public IMessage getMessage() {
		return message;
	}


	public void setMessage(IMessage message) {
		this.message = message;
	}



	public ISerial getSerial() {
		return serial;
	}



	public void setSerial(ISerial serial) {
		this.serial = serial;
	}

    public ItemApplicationDao getItemApplicationDao()
    {
        return itemApplicationDao;
    }

    public void setItemApplicationDao(ItemApplicationDao itemApplicationDao)
    {
        this.itemApplicationDao = itemApplicationDao;
    }

}
