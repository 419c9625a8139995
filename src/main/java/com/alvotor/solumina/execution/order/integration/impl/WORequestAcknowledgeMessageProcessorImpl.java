/*
 * Handles ERP acknowledgements of work order requests. processReply collects the mapping actions
 * and records the original BODID on the reply log. processMessage then reads the request id from
 * the sender reference, and for each action finds or builds the work order and wraps it in a
 * request. It refuses to replay COMPLETE or CANCELED requests, then maps, validates and creates
 * the work order and stores its new ERP number, marking the request FAILED when that step throws.
 * Every collaborator, including the message used for errors, is injected through setters before
 * use.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderRequestImpl;
import com.alvotor.solumina.execution.order.integration.WORequestAcknowledgeMessageProcessor;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.AcknowledgeProductionOrderDocument;
import org.openapplications.oagis.x9.ProductionOrderType;

/**
 * The implementation of the processor for acknowledgements of work order
 * requests from ERP.
 */
public class WORequestAcknowledgeMessageProcessorImpl extends BaseMessageProcessor implements WORequestAcknowledgeMessageProcessor {

	/**
	 * Used twice: to group actions by ERP order number and to map each reply onto its request.
	 */
	private WorkOrderMapper workOrderMapper;
	private WorkOrderApplication workOrderApplication;
	private WorkOrderDao workOrderDao;
	/**
	 * Dereferenced without a null check on every error path, so it has to be injected before any
	 * reply is processed.
	 */
	private IMessage message = null;
	
	/*Implementation of the BaseMessageProcessor*/
	
	@Override
	public XmlObject parseReply(String inboundReply) throws ParsingException {
		// Parsing is left entirely to the base class.
		return parseMessage(inboundReply);
	}


	@Override
	public MappingAction[] getMappingActions(XmlObject inboundBod) throws MappingException {
		// The base class builds one mapping action per element that the response expression
		// selects from the acknowledge document.
		return buildMappingActionFromResponseExpression(inboundBod);
	}

	@Override
	public void validateMappingAction(MappingAction mappingAction) {
		//check if the action code is accepted
		XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();
		ActionCode actionCode = mappingAction.getActionCode();
		// An action is rejected when its code is not accepted or its source is not a
		// ProductionOrderType; the error carries the action code and the DOM node name.
		if (!actionCode.isAccepted() || !(xmlObject instanceof ProductionOrderType)) {
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(),xmlObject.getDomNode().getNodeName());
		}
	}

	
	@Override
    public void processReply(XmlObject inboundReply, ReplyLoggerParams replyLoggerParams) throws Exception{
		//get all mapping actions from the acknowledge
	MappingAction[] mappingActions = getMappingActions(inboundReply);
		
	//set the message id 
	AcknowledgeProductionOrderDocument acknowledgeProductionOrder = 
                                                                                               (AcknowledgeProductionOrderDocument) inboundReply;
		
	// Each optional level is checked before it is read, so the original message id is recorded
	// only when the acknowledge element, its original application area and the BODID are all
	// present.
	if (( acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge() != null) && 
		(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().isSetOriginalApplicationArea()) &&
		(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().getOriginalApplicationArea().isSetBODID())) {
		replyLoggerParams.setOriginalMessageID(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().getOriginalApplicationArea().getBODID().getStringValue());
	}
	// These logger params carry only the service name taken from the reply params; the per-message
	// refs are filled in later by processMessage.
	MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(replyLoggerParams.getServiceName());
	processMessage(mappingActions, inboundReply, messageLoggerParams);
	}

	
    @Override
    protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
    	// Groups actions by requested ERP order number; for example, actions a1, a2 and a3 with
    	// numbers A, A and B give {A:[a1,a2], B:[a3]}.
    	Map actionMap = new HashMap();
	//group the mapping actions by the requested order ERP number
		for (int i = 0; i < mappingActions.length; i++) {
			XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
			OrderID erpOrderNumber = workOrderMapper.getRequestedOrderErpNumber(xmlObject);
			if (!actionMap.containsKey(erpOrderNumber)){
				actionMap.put(erpOrderNumber, new ArrayList());                
			}
			((List)actionMap.get(erpOrderNumber)).add(mappingActions[i]);
		}
		return actionMap;
    }

    @Override
    protected Map buildNounMap(Set objectIdSet) {
    	        
    	Map nounMap = new HashMap();
	
	//retrieve the existing work orders from the database
	WorkOrder[] workOrders = workOrderApplication.findWorkOrders((OrderID[])objectIdSet.toArray(new OrderID[objectIdSet.size()]));
	
	WorkOrder workOrder = workOrders[0];
	// The map is keyed by the order ID of the work order that was returned.
	nounMap.put(workOrder.getOrderID(), workOrder);
	
	new WorkOrderRequestImpl(workOrder);
	
	
	
	return nounMap;
    }
    
    @Override
    public void processMessage(MappingAction[] mappingActions, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception {
	        
	//store REQUEST_ID
	String orderRequestId = null;
		
	AcknowledgeProductionOrderDocument acknowledgeProductionOrder = 
    (AcknowledgeProductionOrderDocument) inboundBOD;

	// The request id comes from the sender ReferenceID of the original application area, which
	// WORequestEventProcessorImpl filled with the request id when the request went out; if any
	// level is absent, an error is reported.
	if ((acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge() != null) &&
		(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().isSetOriginalApplicationArea()) &&
		(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().getOriginalApplicationArea().isSetSender()) && 
		(acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().getOriginalApplicationArea().getSender().isSetReferenceID())) {
		orderRequestId = acknowledgeProductionOrder.getAcknowledgeProductionOrder().getDataArea().getAcknowledge().getOriginalApplicationArea().getSender().getReferenceID().getStringValue();
    		     } else {                
    	        	message.raiseBISError("MFI_B68B670EAAC94375B45B997FADBBBEAF");
	              }
		
	// Each mapping action is handled independently, and all of them share the one request id.
	for (int i = 0; i < mappingActions.length; i++) {        
		XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
		OrderID erpOrderNumber = workOrderMapper.getRequestedOrderErpNumber(xmlObject);
	
		//check if the work order exists
		WorkOrder workOrder = workOrderDao.selectWorkOrder(erpOrderNumber);
		
	    // When no work order exists yet for the ERP number, a new one is built around that number
	    // so the request still has a work order to wrap.
	    if (workOrder == null) {
	       	workOrder = new WorkOrderImpl(erpOrderNumber); 
	    }
		
	    WorkOrderRequest workOrderRequest = new WorkOrderRequestImpl(workOrder); 
		workOrderRequest.setRequestId(orderRequestId);
		// Ref1 holds the request id, the same value the outbound request logged as its ref1.
		messageLoggerParams.setRef1(orderRequestId);
		
		
		// The stored status of this request is what guards against replays and decides how
		// failures are handled below.
		String status = workOrderApplication.selectOrderRequestStatus(orderRequestId);
		//make sure we don't replay the messages that are already COMPLETE or CANCELED
		if(StringUtils.equalsIgnoreCase(status, "COMPLETE")){
	      		message.raiseBISError("MFI_E414A0D39D394929B3EAB8AF80ED43F5", orderRequestId);
	    } else if(StringUtils.equalsIgnoreCase(status, "CANCELED")){
	       		message.raiseBISError("MFI_0D99FC888E5D4E6A97898925ABABEE22", orderRequestId);
		}
		// Tag the Work Order Request so we know where it came from.
		workOrderRequest.setUserField("CALLED_FROM", "FOUNDATION");
		// Steps run in order: log the order number, map the reply onto the request, check the key
		// fields, create the work order, then update its ERP number.
		try {
        		// save the order number in the message logger
        			messageLoggerParams.setRef2(workOrder.getOrderID().getOrderNumber());
        			//map the reply onto the request
        			workOrderMapper.mapOrderRequestReply(mappingActions[i], workOrderRequest);
        			//validate the mapped key fields
        			validateKeyFields(workOrderRequest);
        			workOrderApplication.createRequestedWorkOrder(workOrderRequest);
        			// The update is given a new work order that holds only an OrderID built from
        			// the mapped ERP number.
        			workOrderApplication.updateWorkOrderERPNumber(new WorkOrderImpl(new OrderID(workOrderRequest.getNewOrderErpNumber())));
	            } catch (Exception e) {
	        		//if this order is already complete and this is a replay of a failure
	        		//msg log should still show the original order as successfully created and the system should
	        		//not allow the creation of new work order.
	        		if (!StringUtils.equalsIgnoreCase(status, "COMPLETE")) {                
	            		// A status of COMPLETE skips this block, so the exception is dropped and
	            		// the loop goes on to the next action.
	            		workOrderRequest.setRequestStatus("FAILED");
	            			//if the Order Number is not empty, then it is because of system error.
	        		if (erpOrderNumber != null){
	            			// With an ERP number present, the exception text becomes the request
	            			// note, the request is saved as FAILED, and the exception is rethrown
	            			// to the caller.
	            			workOrderRequest.setRequestNote(e.getMessage());
	         			workOrderApplication.updateOrderRequestInfo(workOrderRequest);
	                        	throw (e);
	            		} else{
	                   		// Without an ERP number, a fixed note is saved instead and an error is
	                   		// reported.
	                   		workOrderRequest.setRequestNote("Order Number is missing");
					workOrderApplication.updateOrderRequestInfo(workOrderRequest);
	        			message.raiseBISError("MFI_F62ECF5A05364196BADB568068922994");
	     			 }                  
	          		}
		 }
   	 }        
   }
    
    
    /**
     * Each of the four fields is checked on its own and reports its own error when it is null.
     */
    protected void validateKeyFields(WorkOrderRequest workOrderRequest) {
        if(workOrderRequest.getNewOrderErpNumber() == null)
            message.raiseBISError("MFI_925A7D78DCF14838B1BA51AD018A0D5C");
        if(workOrderRequest.getPartNumber() == null)
            message.raiseBISError("MFI_CC05A1D3B3C64950AFC8D78BA914FF76");
        if(workOrderRequest.getPartChange() == null)
            message.raiseBISError("MFI_885601B1E08C4E88989A6C4175BC3770");
        if(workOrderRequest.getOrderQuantity() == null)
            message.raiseBISError("MFI_CD024D101D914D0F8B3BECFECFFCE517");
    }

    @Override
    public SchemaType getInboundBodType() {
		// Declares the acknowledge production order document as the inbound type.
		return AcknowledgeProductionOrderDocument.type;
    }

	
	/*Implementation of the geters and seters*/
	
	public WorkOrderMapper getWorkOrderMapper() {
		return workOrderMapper;
	}



	/**
	 * Setter injection; no default mapper exists.
	 */
	public void setWorkOrderMapper(WorkOrderMapper workOrderMapper) {
		this.workOrderMapper = workOrderMapper;
	}


	public WorkOrderApplication getWorkOrderApplication() {
		return workOrderApplication;
	}


	public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) {
		this.workOrderApplication = workOrderApplication;
	}
	
	public void setWorkOrderDao(WorkOrderDao workOrderDao) {
		this.workOrderDao = workOrderDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
