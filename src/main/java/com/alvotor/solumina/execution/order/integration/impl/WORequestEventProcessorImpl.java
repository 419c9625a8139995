/*
 * Turns a WorkOrderRequestEvent into an outbound ProcessProductionOrder document. createBod builds
 * the document skeleton and puts the request id in the sender reference. getMappingActions wraps
 * the request in a single ADD action. processEvent logs the request id as ref1, has the mapper
 * fill the document and saves the request. For other event types, or a null request, createBod and
 * getMappingActions both return null.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.event.WorkOrderRequestEvent;
import com.alvotor.solumina.execution.order.integration.WORequestEventProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ProcessProductionOrderDocument;
import org.openapplications.oagis.x9.ProcessProductionOrderType;

/**
 * The implementation of the processor for processing work order request to ERP.
 */

public class WORequestEventProcessorImpl extends BaseEventProcessor implements WORequestEventProcessor {

    private WorkOrderMapper workOrderMapper = null;

	private WorkOrderApplication workOrderApplication = null;

    @Override
    public XmlObject createBod(SoluminaApplicationEvent event) {

		// Only work order request events produce a document; any other event falls through to
		// null.
		if (event instanceof WorkOrderRequestEvent) {

			WorkOrderRequestEvent workOrderRequestEvent = (WorkOrderRequestEvent) event;
			WorkOrderRequest workOrderRequest = workOrderRequestEvent.getWorkOrderRequest();
			if (workOrderRequest != null) {

				ProcessProductionOrderDocument procProdOrder = ProcessProductionOrderDocument.Factory.newInstance();
				ProcessProductionOrderType orderType = procProdOrder.addNewProcessProductionOrder();
				// The release id and application area come from the base class, which stamps the
				// common header.
				orderType.setReleaseID(super.getReleaseId());
				super.initializeApplicationArea(orderType.addNewApplicationArea(), "WID", "Work Order Request", null);
				// set the request_id as reference to sender value
		        IdentifierType refID = orderType.getApplicationArea().getSender().getReferenceID();
		        if (refID != null) {
		        	refID.setStringValue(workOrderRequest.getRequestId());
		        }
				
				// An empty data area with a Process and ActionCriteria placeholder is left for the
				// mapper to fill.
				orderType.addNewDataArea();
				orderType.getDataArea().addNewProcess().addNewActionCriteria();
				
				return procProdOrder;
			}
		}
        
        return null;
    }

    @Override
    public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {

    	// Stays null unless a request is found, which leads to the null return below.
    	List actionList = null;
        
        if (event instanceof WorkOrderRequestEvent) {
			
        	WorkOrderRequestEvent workOrderRequestEvent = (WorkOrderRequestEvent) event;
			WorkOrderRequest workOrderRequest = workOrderRequestEvent.getWorkOrderRequest();
			
			if (workOrderRequest != null) {

				actionList = new ArrayList();
				
				// A request is always sent as a single ADD action.
				ActionCode actionCode = ActionCode.ADD;
			 	actionList.add(new MappingAction(actionCode, workOrderRequest));
			}
		}
        
        // Returns null rather than an empty array when no action was built.
        if ((actionList == null) || (actionList.isEmpty())) {
        	return null;
        } else {
        	return ((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]));
        }
    }
    
    /**
     * Build the outbound BOD making use of the installed <code>WorkOrderMapper</code>
     * and save the work order request.
     *  
     * @param mappingActions The list of mapping actions
     * @param outboundBOD The outbound business object document
     */
    @Override
    public void processEvent(MappingAction[] mappingActions, XmlObject outboundBOD,
        SoluminaApplicationEvent event, MessageLoggerParams messageParams) {
    	
    	ProcessProductionOrderDocument procMatStatDocument = (ProcessProductionOrderDocument) outboundBOD;
    	
    	// the source of the first mapping action is the work order request
    	WorkOrderRequest workOrderRequest = (WorkOrderRequest)mappingActions[0].getSourceObject();     
    	
    	if (workOrderRequest != null) {
    		String requestId = workOrderRequest.getRequestId();    		
    		// Ref1 keeps the request id so the confirm processor can find this request through the
    		// message log.
    		messageParams.setRef1(requestId);
    		
    		workOrderMapper.mapWorkOrderRequest(mappingActions, procMatStatDocument);
    		
    		// save the work order request
    		workOrderApplication.saveWorkOrderRequest(workOrderRequest);    			
    	}
    }
    
    public void setWorkOrderMapper(WorkOrderMapper workOrderMapper){
    	this.workOrderMapper=workOrderMapper;
    }

	public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) {
		this.workOrderApplication = workOrderApplication;
	}

}
