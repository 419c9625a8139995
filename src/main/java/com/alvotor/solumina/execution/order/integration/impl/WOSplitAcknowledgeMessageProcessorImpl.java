/*
 * Handles an inbound acknowledgement of a work-order split request and carries out the split
 * locally. processReply turns the reply into mapping actions, records the original message ID, and
 * hands the actions to the inherited processMessage. The overridden buildActionMap groups the
 * actions by the ERP number of the parent order, and buildNounMap loads that parent order into a
 * split object. doProcessing maps each action group onto its split, validates it, and runs the
 * split steps in the work-order application. Every error path goes through the injected message
 * field.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderSplit;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderSplitImpl;
import com.alvotor.solumina.execution.order.integration.WOSplitAcknowledgeMessgaeProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.AcknowledgeSplitWIPDocument;
import org.openapplications.oagis.x9.SplitWIPType;

public class WOSplitAcknowledgeMessageProcessorImpl extends BaseMessageProcessor implements
		WOSplitAcknowledgeMessgaeProcessor,
		com.alvotor.solumina.execution.order.WOSplitAcknowledgeMessgaeProcessor
{

	private WorkOrderMapper workOrderMapper;
	private WorkOrderApplication workOrderApplication;
	/**
	 * Stays null until setMessage is called; validation and lookup failures all raise their BIS
	 * errors through it.
	 */
	private IMessage message = null;

	public XmlObject parseReply(String inboundReply) throws ParsingException
	{
		// Parsing is delegated to the inherited parseMessage.
		return parseMessage(inboundReply);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.integration.common.BaseMessageProcessor#getMappingActions(org.apache.xmlbeans.XmlObject)
	 */
	public MappingAction[] getMappingActions(XmlObject inboundBod)	throws MappingException
	{
		// Actions are built by the inherited response-expression logic, so their source objects
		// are XML fragments of the reply.
		return buildMappingActionFromResponseExpression(inboundBod);
	}
	
	/**
	 * Only a SplitWIPType fragment with action code "Accepted", compared case-insensitively,
	 * passes. For example "ACCEPTED" passes, while "Rejected" raises an error naming the action
	 * code and the fragment's node name.
	 */
	public void validateMappingAction(MappingAction mappingAction)	throws UnsupportedOperationException
	{
		XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode actionCode = mappingAction.getActionCode();

		/*
		 * If not instance of SplitWIPType or not accepted, raise error 
		 */
		if (!(xmlObject instanceof SplitWIPType) || 
			!StringUtils.equalsIgnoreCase(actionCode.toString(), "Accepted"))
		{
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.getDomNode().getNodeName());
		}
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.integration.common.BaseMessageProcessor#buildActionMap(com.alvotor.solumina.integration.common.MappingAction[])
	 */
	protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException
	{
		/*
		 * Creating the action map where each list of actions is associated with
		 * the ERP number of the parent order being split.
		 */
		Map actionMap = new HashMap();
		// Groups actions by the parent order's ERP number. Actions resolving to A, A and B give
		// {A: [first, second], B: [third]}. HashMap keeps no order between groups.
		for (int i = 0; i < mappingActions.length; i++)
		{
			XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
			String erpNumber = workOrderMapper.getParentOrderErpNumberForSplit(xmlObject);
			if (!actionMap.containsKey(erpNumber))
			{
				actionMap.put(erpNumber, new ArrayList());
			}
			((List) actionMap.get(erpNumber)).add(mappingActions[i]);
		}
		return actionMap;
	}
	

	public void processReply(XmlObject inboundReply, ReplyLoggerParams replyLoggerParams) throws Exception
	{
		// Actions are derived before the log parameters are touched, so a reply that cannot be
		// mapped fails before anything is logged here.
		MappingAction[] mappingActions = getMappingActions(inboundReply);
		AcknowledgeSplitWIPDocument acknowledgeSplitWIP = (AcknowledgeSplitWIPDocument) inboundReply;
		if (null != acknowledgeSplitWIP.getAcknowledgeSplitWIP().getDataArea().getAcknowledge()
				&& acknowledgeSplitWIP.getAcknowledgeSplitWIP().getDataArea().getAcknowledge().isSetOriginalApplicationArea()
				&& acknowledgeSplitWIP.getAcknowledgeSplitWIP().getDataArea().getAcknowledge().getOriginalApplicationArea().isSetBODID())
		{
			// The original BOD ID is copied only when Acknowledge exists and both
			// OriginalApplicationArea and its BODID are set.
			replyLoggerParams.setOriginalMessageID(acknowledgeSplitWIP.getAcknowledgeSplitWIP().getDataArea().getAcknowledge()
					.getOriginalApplicationArea().getBODID().getStringValue());
		}
		// A fresh message-logger parameter set named after the reply's service is used for the
		// processing step.
		MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(replyLoggerParams.getServiceName());
		processMessage(mappingActions, inboundReply, messageLoggerParams);
	}

	/*
	 * (non-Javadoc)
	 * @see com.alvotor.solumina.integration.common.BaseMessageProcessor#buildNounMap(java.util.Set)
	 */
	protected Map buildNounMap(Set objectIdSet)
	{
		Map nounMap = new HashMap();

		/*
		 * If the parent work order is not found, raise error.
		 */
		String erpNumbers[] = (String[]) objectIdSet.toArray(new String[objectIdSet.size()]);
		// Only the first ERP number of the set is looked up and put in the noun map, so the set
		// must hold at least one entry.
		WorkOrder parentWorkOrders = workOrderApplication.selectOrderERP(erpNumbers[0]);
		if(parentWorkOrders == null){
			message.raiseBISError("MFI_5A5015C1A5B04BFCBAAB156B6AFF0150");
		}
		
		// The split object wraps the parent order; the mapper fills in its new-order fields later
		// in doProcessing.
		WorkOrderSplitImpl impl= new WorkOrderSplitImpl(parentWorkOrders);
		
		nounMap.put(erpNumbers[0], impl);
		return nounMap;
	}
	

	/**
	 * Runs in two passes: it first maps every action group onto its split, then validates and
	 * executes each collected split in turn.
	 */
	protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception
	{
		/*
		 * Iterating through the actions and mapping them onto the split
		 * of each parent order.
		 */
		List orderSplitList = new ArrayList();
		Set orderIdList = actionMap.keySet();
		Iterator iterator = orderIdList.iterator();
		while(iterator.hasNext())
		{
			Object id =  iterator.next();
			WorkOrderSplit workOrderSplit = (WorkOrderSplit) nounMap.get(id);
			List actionList = (List) actionMap.get(id);
			workOrderMapper.mapOrderSplitRequestReply((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), workOrderSplit);
			orderSplitList.add(workOrderSplit);
		}
	
		/*
		 * Calling work order application to process the order split request
		 */
		if(orderSplitList !=null && !(orderSplitList.isEmpty()))
		{
			// For each split, the steps run in this order: validate, convert units, split under an
			// operation lock, register the new ERP number, close the split hold, write notes, set
			// the batch number.
			Iterator it = orderSplitList.iterator();
			while(it.hasNext()){
				WorkOrderSplit workOrderSplit = (WorkOrderSplit) it.next();
				
				//Check for all required data 
				validateKeyFields(workOrderSplit);
				
				//Convert the new order units to serial ids
				workOrderSplit.convertnewOrderUnitsToString();
				
				//Split the order while operations are locked
				ContextUtil.getUser().getContext().set("LOCK_OPERATIONS","TRUE");
				// The split runs while the LOCK_OPERATIONS context flag set just above is "TRUE".
				workOrderApplication.bisOrderSplitOrder(workOrderSplit);
				
				// Registers the new order's ERP number through a work order keyed by an order ID
				// built from that number.
				workOrderApplication.updateWorkOrderERPNumber(new WorkOrderImpl(new OrderID(workOrderSplit.getNewOrderErpNumber())));
				
				//This will close the order split hold
				workOrderApplication.closeOrderSplitHold(workOrderSplit);
				
				//This inserts the Parent and Split Order notes
				workOrderApplication.updateSplitOrderNotes(workOrderSplit);
				
				//update the batch number in splited order
				workOrderApplication.updateSplitOrderBatchNumber(workOrderSplit);
				// Clears the lock flag so it does not carry over to later work in the same user
				// context.
				ContextUtil.getUser().getContext().set("LOCK_OPERATIONS",null);
				
			}
		}
	}

	/**
	 * Raises a BIS error when required split data is missing or inconsistent.
	 * @param workOrderSplit
	 */
	protected void validateKeyFields(WorkOrderSplit workOrderSplit)
	{
		// The first four checks cover the parent order, new ERP number, new quantity and new
		// units. The later checks read the parent order and units again, so they rely on these
		// having passed.
		if(workOrderSplit.getParentWorkOrder() == null){
			message.raiseBISError("MFI_7C4758C8C8C84CCCA769D6BDD825DAB4");
		}
		if(workOrderSplit.getNewOrderErpNumber() == null ){
			message.raiseBISError("MFI_12EE4720B9574C3BA74911A0E6D61D08");
		}
		if(workOrderSplit.getNewOrderQty() == null ){
			message.raiseBISError("MFI_64E1E02A68E94E13BC2BCF4640DCB5D5");
		}
		if(workOrderSplit.getnewOrderUnits() == null ){
			message.raiseBISError("MFI_F5DBC6A370C54AFA8C7D094376807F23");
		}
		
		// For a serial-flagged parent, the number of new units must equal the new quantity. For
		// example, 3 units with quantity 3 pass, while 3 units with quantity 2 raise an error.
		if(workOrderSplit.getParentWorkOrder().getSerialFlag())
		{
			// check if no. of split units match to new order quantity
			if(workOrderSplit.getnewOrderUnits().size() != workOrderSplit.getNewOrderQty().intValue()){
				message.raiseBISError("MFI_AE8BF255D5354CB68375AEFCCEBD1599");
			}
		}
		
		Map<UnitID, Unit> newOrderUnitsMap = workOrderSplit.getnewOrderUnits();
		Iterator<UnitID> unitIDIterator = newOrderUnitsMap.keySet().iterator();
		while(unitIDIterator.hasNext())
		{
			UnitID unitID =unitIDIterator.next();
			// Every unit moved to the new order must already be one of the parent order's units;
			// any unknown unit ID raises an error.
			if(workOrderSplit.getParentWorkOrder().getOrderUnits().get(unitID)== null)
			{
				message.raiseBISError("MFI_831C9BAAF6CB49498B505720F0869263");
			}
			
		}
	}

	public SchemaType getInboundBodType()
	{
		// Tells the base processor which XMLBeans type an inbound reply must have.
		return AcknowledgeSplitWIPDocument.type;
	}

	public WorkOrderMapper getWorkOrderMapper()
	{
		return workOrderMapper;
	}

	public void setWorkOrderMapper(WorkOrderMapper workOrderMapper)
	{
		this.workOrderMapper = workOrderMapper;
	}

	public WorkOrderApplication getWorkOrderApplication()
	{
		return workOrderApplication;
	}

	public void setWorkOrderApplication(WorkOrderApplication workOrderApplication)
	{
		this.workOrderApplication = workOrderApplication;
	}
	
	public void setMessage(IMessage message){
		this.message = message;
	}

}
