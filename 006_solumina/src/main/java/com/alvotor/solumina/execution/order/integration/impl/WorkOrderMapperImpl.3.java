package com.alvotor.solumina.execution.order.integration.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderSplit;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.NoteTypeDef;
import com.alvotor.solumina.sfwid.domain.OrderNotes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.IndicatorType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.ProductionOrderReferenceType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.SplitWIPDestinationType;
import org.openapplications.oagis.x9.SplitWIPType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * Default implementation of WorkOrderMapper.
 *
 */
public class WorkOrderMapperImpl implements WorkOrderMapper{
	Log logger = LogFactory.getLog(getClass());

	private WorkOrderOperationMapper workOrderOperationMapper = null;
	private IMessage message = null;
	private IOAGIUtils oagiUtils;
	@Override
	public void mapOrderSplitRequestReply(MappingAction[] actions,
			WorkOrderSplit workOrderSplit) throws MappingException {
		for (int i = 0; i < actions.length; i++) {
			MappingAction orderAction = actions[i];
			ActionCode actionCode = orderAction.getActionCode();
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof SplitWIPType){
				SplitWIPType splitWIPType = (SplitWIPType) sourceObject;
				if (SoluminaUtils.stringEquals(actionCode.toString(), "Accepted")) {
					mapSplitReply(splitWIPType, workOrderSplit);
				}
			}
		
		}
	}
	
	protected void mapSplitReply(SplitWIPType splitWIPType,
			WorkOrderSplit workOrderSplit) throws MappingException {
		if(splitWIPType==null){
			message.raiseBISError("MFI_584D72068A7E411891CDDB84060B19FD");
		}
		
		//Map Notes
		if (splitWIPType.isSetSplitWIPHeader()
				&& splitWIPType.getSplitWIPHeader().getNoteList()!=null  
				&& !splitWIPType.getSplitWIPHeader().getNoteList().isEmpty()) {
			Iterator<NoteType> iter = splitWIPType.getSplitWIPHeader().getNoteList().iterator();
			while(iter.hasNext()){
				NoteType noteType = iter.next();
				if (!StringUtils.isEmpty(noteType.getStringValue())) {
					OrderNotes orderNotes = new OrderNotes();
					orderNotes.setNoteText(noteType.getStringValue());
					NoteTypeDef noteTypeDef = null;
					if (StringUtils.isEmpty(noteType.getType())) {
						// A note without a type defaults to the "Split" note type.
						noteTypeDef = new NoteTypeDef("Split");
					} else {
						noteTypeDef = new NoteTypeDef(noteType.getType());
					}
					orderNotes.setNoteTypeDef(noteTypeDef);
					
					workOrderSplit.addOrderNote(orderNotes);
				} else {
					// A note with empty text clears every note added so far, including notes from
					// earlier entries in the same list. For example, in the list [A, "", B] only B
					// remains, unless setOrderNotes(null) behaves differently for later adds.
					workOrderSplit.setOrderNotes(null);
				}
			}
		}
		
		//Map Source part of split 
		if (splitWIPType.isSetSplitWIPSource()
				&& splitWIPType.getSplitWIPSource().isSetProductionOrderReference()
				&& splitWIPType.getSplitWIPSource().getProductionOrderReference().isSetDocumentID() ) {
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPType.getSplitWIPSource().getProductionOrderReference();
			// erp order number
			if(productionOrderReferenceType.getDocumentID() != null
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())){
				workOrderSplit.changeParentOrderErpNumber(productionOrderReferenceType.getDocumentID().getID().getStringValue());
			}
			// order number
			if (productionOrderReferenceType.getAlternateDocumentIDList() != null
					&& !productionOrderReferenceType.getAlternateDocumentIDList().isEmpty()
					&& StringUtils.isNotBlank(productionOrderReferenceType.getAlternateDocumentIDArray(0).getID().getStringValue())){
				workOrderSplit.changeParentOrderNumber(productionOrderReferenceType.getAlternateDocumentIDArray(0).getID().getStringValue());
			}
			// parent order units
			if(productionOrderReferenceType.getSerializedLotList()!=null
					&& !productionOrderReferenceType.getSerializedLotList().isEmpty()){
				workOrderSplit.changeParentOrderUnits(convertSerializedLotListToMap(productionOrderReferenceType.getSerializedLotList()));
			}
		}
		
		//Map destination part of split
		if(splitWIPType.getSplitWIPDestinationList().size()!=2){
			message.raiseBISError("MFI_27C048DA564E4AC2BBBDF68F3E527328");
		}
		Iterator<SplitWIPDestinationType> iterator = splitWIPType.getSplitWIPDestinationList().iterator();
		String erpNumber = null;
		boolean isParentERPOrderExists = false;
		// First pass over the destinations: it only confirms that one destination repeats the
		// parent ERP number, compared without regard to case. The parent number must already have
		// been set from the source block above, otherwise this check always fails.
		while(iterator.hasNext()){
			SplitWIPDestinationType splitWIPDestinationType = iterator.next();
			if (!splitWIPDestinationType.isSetProductionOrderReference()) {
				continue;
			}
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType.getProductionOrderReference();
			if (productionOrderReferenceType.isSetDocumentID()
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())) {
				// The ERP number is not reset per destination, so a destination without a
				// DocumentID is compared using the number kept from an earlier destination.
				erpNumber = productionOrderReferenceType.getDocumentID().getID().getStringValue();
			}
			if(workOrderSplit.getParentOrderErpNumber() != null
					&& erpNumber != null
					&& workOrderSplit.getParentOrderErpNumber().equalsIgnoreCase(erpNumber)){
				isParentERPOrderExists = true;
				break;
			}
		}
		if (!isParentERPOrderExists) {
			message.raiseBISError("MFI_340BB66A161F46E6A11A5D92D8331A4B");
		}
		
		// Second pass over the destinations: the first destination whose ERP number differs from
		// the parent's becomes the new order. Its ERP number, quantity and units are copied, and
		// the loop then stops.
		iterator = splitWIPType.getSplitWIPDestinationList().iterator();
		erpNumber = null;
		BigDecimal orderQty = null;
		String orderNumber = null;
		Map<UnitID, Unit> orderUnitMap = new HashMap<UnitID, Unit>();
		while(iterator.hasNext()){
			// All per-destination values are reset here so that a destination lacking a field does
			// not inherit the value from the previous one.
			erpNumber = null;
			orderQty = null;
			orderNumber = null;
			// The map is cleared rather than replaced because the same instance may be handed to
			// changeNewOrderUnits only when the loop breaks right after. A map built from
			// serialized lots replaces it outright.
			orderUnitMap.clear();
			SplitWIPDestinationType splitWIPDestinationType = iterator.next();

			// The quantity is read before the reference check, but a destination without a
			// ProductionOrderReference is skipped anyway, so its quantity is never used.
			if (splitWIPDestinationType.isSetItemQuantity()) {
				orderQty = splitWIPDestinationType.getItemQuantity().getBigDecimalValue();
			}

			if (!splitWIPDestinationType.isSetProductionOrderReference()) {
				continue;
			}
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType.getProductionOrderReference();
			if (productionOrderReferenceType.isSetDocumentID()
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())) {
				erpNumber = productionOrderReferenceType.getDocumentID().getID().getStringValue();
			}
			if(productionOrderReferenceType.getAlternateDocumentIDList() != null
					&& !productionOrderReferenceType.getAlternateDocumentIDList().isEmpty()){
				// Only the first alternate document ID is taken as the Solumina order number. Any
				// further alternate IDs are ignored.
				DocumentIDType documentIDType = (DocumentIDType)productionOrderReferenceType.getAlternateDocumentIDList().iterator().next();
				if (documentIDType != null && documentIDType.getID() != null
					&& StringUtils.isNotBlank(documentIDType.getID().getStringValue())){
					orderNumber = documentIDType.getID().getStringValue();
				}
			}

			if(productionOrderReferenceType.getSerializedLotList()!=null && !productionOrderReferenceType.getSerializedLotList().isEmpty()){
				orderUnitMap = convertSerializedLotListToMap(productionOrderReferenceType.getSerializedLotList());
			}

			if(workOrderSplit.getParentOrderErpNumber() != null
					&& erpNumber != null
					&& !workOrderSplit.getParentOrderErpNumber().equalsIgnoreCase(erpNumber)){

				workOrderSplit.changeNewOrderErpNumber(erpNumber);
				workOrderSplit.changeNewOrderQty(orderQty);
				workOrderSplit.changeNewOrderUnits(orderUnitMap);
				break;
			}
		}
	}
	
	private java.util.Map<UnitID, Unit> convertSerializedLotListToMap(List<SerializedLotType>serializedLotList) {
		Map<UnitID, Unit> returnMap = new HashMap<UnitID, Unit>();

		Iterator<SerializedLotType> iteratorSerializedLotType = serializedLotList.iterator();
		while (iteratorSerializedLotType.hasNext()) {
			SerializedLotType serializedLotType = (SerializedLotType) iteratorSerializedLotType.next();
			String lotNo = null;
			if(serializedLotType.getLotList() != null && ! serializedLotType.getLotList().isEmpty()){
				Iterator<LotType> iteratorLotType = serializedLotType.getLotList().iterator();
				while (iteratorLotType.hasNext()) {
					LotType lotType = (LotType) iteratorLotType.next();
					// To take lotId
					lotNo = extractLotNumberFromLotType(lotNo, lotType);
					prepareUnitIDAndPutInReturnMap(returnMap, lotNo, lotType);
				}
			}
		}
		return returnMap;
	}

	/**
	 *  This method will be called to prepare UnitID and put in map.
	 * @param returnMap
	 * @param lotNo
	 * @param lotType
	 */
	protected void prepareUnitIDAndPutInReturnMap(Map<UnitID, Unit> returnMap,String lotNo, LotType lotType) {
		// A lot without serial numbers produces one unit keyed by lot only, with a null serial
		// number. A blank lot number adds nothing.
		if(CollectionUtils.isEmpty(lotType.getSerialNumberList())){
			if(StringUtils.isNotBlank(lotNo)){
				UnitID unitID = new UnitID(null, lotNo);
				returnMap.put(unitID, new com.alvotor.solumina.execution.order.impl.UnitImpl(unitID));
			}
		}else{
			Iterator<IdentifierType> identifierTypeIterator = lotType.getSerialNumberList().iterator();
			while (identifierTypeIterator.hasNext()) {
				IdentifierType identifierType = (IdentifierType) identifierTypeIterator.next();
				// An empty serial number is stored as "N/A". Several empty serials in the same lot
				// therefore map to the same UnitID, and a later entry overwrites an earlier one.
				String serialNumber = StringUtils.defaultIfEmpty(identifierType.getStringValue(), "N/A");
				UnitID unitID = new UnitID(serialNumber, lotNo);
				returnMap.put(unitID, new com.alvotor.solumina.execution.order.impl.UnitImpl(unitID));
			}
		}
	}

	/**
	 *This method will be called to extract lot number from LotType object.
	 * @param lotNo
	 * @param lotType
	 * @return lotNo
	 */
	protected String extractLotNumberFromLotType(String lotNo, LotType lotType) {
		if (lotType != null && lotType.getLotIDs() != null && lotType.getLotIDs().getIDList() != null) {
			// Only the first ID of the lot is used. An empty ID list makes get(0) throw, since
			// only null is checked.
			IdentifierType identifierType = (IdentifierType) lotType.getLotIDs().getIDList().get(0);
			if (identifierType != null) {
				lotNo = identifierType.getStringValue();
			}
		}
		return lotNo;
	}	
	

	public String mapOrderCreateInfo(MappingAction[] actions,
			WorkOrder destinationWorkOrder) throws Exception {
		String erpNumber = null;
		for (int i = 0; i < actions.length; i++) {
			MappingAction orderAction = actions[i];
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof WorkOrderType){
				WorkOrderType workOrderType = (WorkOrderType) sourceObject;
				constructNewOrderFromXml(workOrderType, destinationWorkOrder);
			}
		}
		// erpNumber is never assigned, so this method always returns null.
		return erpNumber;
	}

	@Override
	public void mapOrderInfo(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception{
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		// Add refuses an order that already has an order key with a non-empty order ID. It then
		// maps the header, properties, distribution, schedules, quantity/units, UCFs and release
		// info.
		if (orderAction.getActionCode().isAdd()) {
			if (destinationWorkOrder.getOrderKey() != null
					&& StringUtils.isNotEmpty(destinationWorkOrder.getOrderKey()
							.getOrderID())) {
				message.raiseBISError("MFI_9E17300D8DD14BF38CACF10FE47D52F1",
						destinationWorkOrder.getOrderID().getOrderNumber());
			}
			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
			mapOrderCreate(workOrderType, destinationWorkOrder);
			mapOrderProperties(workOrderType, destinationWorkOrder);
			mapOrderDistribution(workOrderType, destinationWorkOrder);
			mapOrderSchedules(workOrderType.getWorkOrderHeader(),
					destinationWorkOrder);

			mapOrderQuantityAndUnits(sourceObject, destinationWorkOrder);
			mapAllOrderUCFs(orderAction, destinationWorkOrder);
			mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
		} else if (orderAction.getActionCode().isReplace() && sourceObject instanceof WorkOrderType) {
			WorkOrderType workOrderType = (WorkOrderType)sourceObject;
			mapOrderProperties(workOrderType, destinationWorkOrder);
			mapOrderDistribution(workOrderType, destinationWorkOrder);
			mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
			mapOrderOperationsSchedules(destinationWorkOrder,
					workOrderType, orderAction.getActionCode(), messages);
			mapAllOrderUCFs(orderAction, destinationWorkOrder);
			mapOrderOperationDistribution(workOrderType, destinationWorkOrder, messages);
			mapAllOrderOperationUCFs(orderAction, destinationWorkOrder, messages);
		} else if (orderAction.getActionCode().isChange()) {

			// Change requires an existing order. A missing order key is rejected only when an
			// order number was given.
			if (destinationWorkOrder.getOrderKey() == null
					&& StringUtils.isNotEmpty(destinationWorkOrder.getOrderID()
							.getOrderNumber())) {
				message.raiseBISError("MFI_23A7C9688C024953BA7469598F5F4272",
						destinationWorkOrder.getOrderID().getOrderNumber());
			}
			WorkOrderType workOrderType = (WorkOrderType)getWorkOrderTypeFromXmlObject(sourceObject);

			// An IndicatorType source updates only the header user area, which holds the labor
			// send flag.
			if (sourceObject instanceof IndicatorType) {
				mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
			} else {
				mapOrderScheduleInfo(workOrderType, destinationWorkOrder,orderAction.getActionCode());
				mapOrderOperationsSchedules(destinationWorkOrder,workOrderType, orderAction.getActionCode(), messages);
				mapAllOrderUCFs(orderAction, destinationWorkOrder);
				mapAllOrderOperationUCFs(orderAction, destinationWorkOrder, messages);

				// The remaining change branches map only the parts that the source element type
				// carries: a full order, a status (release info), or a quantity.
				if (sourceObject instanceof WorkOrderType) {
					mapOrderHeaderAfter(workOrderType, destinationWorkOrder);
					mapOrderDistribution(workOrderType, destinationWorkOrder);
					mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
					mapOrderQuantityAndUnits(workOrderType, destinationWorkOrder);
					mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
					mapOrderOperationDistribution(workOrderType, destinationWorkOrder, messages);
				} else if (sourceObject instanceof StatusType) {
					mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
				} else if (sourceObject instanceof QuantityType) {
					mapOrderQuantityAndUnits(workOrderType, destinationWorkOrder);
				}
			}
		}
	}
	
	@Override
	public void mapOrderOperationInfo(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> operationMessages) throws Exception{
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		if (orderAction.getActionCode().isAdd()) {
			WorkOrderType workOrderType = (WorkOrderType) getWorkOrderTypeFromXmlObject(sourceObject);
			mapOrderOperationsSchedules(destinationWorkOrder, workOrderType, orderAction.getActionCode(), operationMessages);
		}
	}
	
	/**
	 * This method will be called to fetch the set of Product Configuration Names from WO Header
	 * @param workOrderHeader
	 * @return Set configurationNamesList
	 */
	protected Set<String> getConfigurationNamesList(WorkOrderHeaderType workOrderHeader){
		Set<String> configurationNamesList = new HashSet<String>(); 
		// This assumes that a BOMReference and its Item are present, and only the first
		// specification is read. Only properties named exactly "Configuration" with a non-empty
		// value are collected, and duplicates collapse in the set.
		if (workOrderHeader.getBOMReference().getItem().getSpecificationList() != null && 
				!workOrderHeader.getBOMReference().getItem().getSpecificationList().isEmpty()) {
			SpecificationType specification = workOrderHeader.getBOMReference().getItem().getSpecificationList().get(0);
			if(specification.getPropertyList() != null && !specification.getPropertyList().isEmpty()){
				List<PropertyType> propertyList = specification.getPropertyList();
				for(PropertyType property : propertyList){
					NameValuePairType nameValue = property.getNameValue();
					String name = nameValue.getName();
					String configurationName = nameValue.getStringValue();
					if(StringUtils.isNotEmpty(name) 
							&& SoluminaUtils.stringEquals(name, "Configuration") 
							&& StringUtils.isNotEmpty(configurationName)){
						configurationNamesList.add(configurationName);
					}
				}
			}
		}
		return configurationNamesList;
	}
	
	public void mapWorkOrderHeaderUserArea(WorkOrderType workOrderType,
			WorkOrder workOrder) {
			if(workOrderType!=null && workOrderType.isSetWorkOrderHeader()){
				WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
				if(workOrderHeader!=null && workOrderHeader.isSetUserArea()){
					WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType)
								this.oagiUtils.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
		    							WorkOrderHeaderUserAreaType.type);
					logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
					// The labor send flag changes only when the indicator is explicitly present.
					// An absent indicator leaves the current value untouched.
					if(workOrderHeaderUserAreaType!=null && workOrderHeaderUserAreaType.isSetLaborSendIndicator()){
						if (workOrderHeaderUserAreaType.getLaborSendIndicator()) {
							workOrder.changeLtaSendFlag(new Boolean(true));
						} else if (!workOrderHeaderUserAreaType.getLaborSendIndicator()) {
							workOrder.changeLtaSendFlag(new Boolean(false));
						}
					}
				}
			}
	}
	
	public void mapAllOrderOperationUCFs(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception {
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		WorkOrderType workOrderType = (WorkOrderType) getWorkOrderTypeFromXmlObject(sourceObject);
		
		// UCFs are mapped only for operations that have a user area and resolve to an existing
		// operation on the order. Operations the order does not have are skipped and reported.
		if(workOrderType!=null && workOrderType.getWorkOrderOperationList()!=null && workOrderType.getWorkOrderOperationList().size()>0) {
			Iterator<OperationType> iterator = workOrderType.getWorkOrderOperationList().iterator();
			while(iterator.hasNext()){
				
				OperationType operationType = (OperationType) iterator.next();
				// This assumes that every operation carries a DocumentID with an ID.
				String operNo = operationType.getDocumentID().getID().getStringValue();
				if(operationType.isSetUserArea()
						&& operationType.isSetUserArea()) {
					OperationID operationID = this.workOrderOperationMapper.getOperationID(operationType);
					if(operationID != null) {
						// Operations missing from the order are skipped with a processing message
						Operation operation = destinationWorkOrder.getOperation(operationID);
						if(operation == null) {
							String message = "The operation "+operNo+" is skipped as it does not exist.\n";
							ProcessingMessage processMessage = new ProcessingMessage(destinationWorkOrder.getOrderID(), message);		
							// A list created here is local to this call, so messages added to it
							// never reach the caller when null was passed.
							if(messages == null) {
								messages = new ArrayList<ProcessingMessage>();
							}
							// The text check keeps one message per missing operation even if the
							// same operation appears more than once in the document.
							if (!messages.toString().contains(message)) // to take care of operation level single processing message
								messages.add(processMessage);
							continue;
						}
						WorkOrderOperationUserAreaType workOrderOperationUserArea = ((WorkOrderOperationMapperImpl)this.workOrderOperationMapper).
						getWorkOrderOperationUserAreaType(operationType.getUserArea());
					
					((WorkOrderOperationMapperImpl)this.workOrderOperationMapper).mapOrderOperationUCFs(workOrderOperationUserArea, (WorkOrderOperation) operation, orderAction.getActionCode());
					}
				}
			}
		}
	}

}
