/*
 * Builds the outbound SyncWorkOrder document for a completed work order alteration delta.
 * createBod decides whether anything is sent, based on the first work order's external numbers,
 * its send flag and the hidden-alteration flag. getMappingActions emits a CHANGE action for each
 * work order without a work-scope hold, followed by one action for each operation with a
 * recognized delta code. processEvent logs references from the first action and has the mapper
 * fill the document.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteDeltaEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderEvent;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WORevisionDeltaEventProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.SyncWorkOrderType;

/**
 * The implementation of the processor for processing work order revision to ERP.
 */
public class WORevisionDeltaEventProcessorImpl extends BaseEventProcessor implements WORevisionDeltaEventProcessor {

    private WorkOrderMapper workOrderMapper = null;
    private WorkOrderApplication workOrderApplication = null;

    @Override
    public XmlObject createBod(SoluminaApplicationEvent event) {
        if (event instanceof WorkOrderAlterationCompleteDeltaEvent) {
			
        	WorkOrderAlterationCompleteDeltaEvent workOrderAlterationCompleteDeltaEvent = (WorkOrderAlterationCompleteDeltaEvent) event;
        	// Only the first work order of the event decides whether a document is built, and it
        	// is cast to WorkOrderImpl to read its external numbers and send flag.
        	WorkOrderImpl workOrder = (WorkOrderImpl)workOrderAlterationCompleteDeltaEvent.getWorkOrderList()[0];
        	final String extenalErpNo = workOrder.getExternalErpNo();
        	final String externalPlmNo = workOrder.getExternalPlmNo();
        	final boolean ltaSendFlag = workOrder.getLtaSendFlag();
        	
        	final boolean isAlterationHiddenDueToImplicitAlteration = workOrderAlterationCompleteDeltaEvent.isHideAlterationFlag();
        	// if ERP number, PLM ID and the send flag are all empty, or the alteration is hidden,
        	// then just complete the alteration without creating LTA.  
        	if (!(StringUtils.isNotEmpty(extenalErpNo) || 
        		  StringUtils.isNotEmpty(externalPlmNo) || 
        		  ltaSendFlag) || isAlterationHiddenDueToImplicitAlteration) {
        		return null;
        	} else {
	        	final SyncWorkOrderDocument swo = SyncWorkOrderDocument.Factory.newInstance();
	        	final SyncWorkOrderType swoType = swo.addNewSyncWorkOrder();
	        	
	        	swoType.setReleaseID(super.getReleaseId());
	        	// The header comes from the base class; the data area gets an empty Sync with
	        	// ActionCriteria for the mapper to fill.
	        	super.initializeApplicationArea(swoType.addNewApplicationArea(), "WID", "Work Order Revision Delta", null);
	        	swoType.addNewDataArea();
	        	swoType.getDataArea().addNewSync().addNewActionCriteria();
	        	
	        	return swo;
        	}
        }
        
        return null;
    }

    @Override
    public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {
    	List actionList = null;
        
        if (event instanceof WorkOrderAlterationCompleteDeltaEvent) {
        	
            WorkOrderEvent workOrderEvent = (WorkOrderEvent) event;
            
            WorkOrder[] workOrders = workOrderEvent.getWorkOrderList();
            
            if (workOrders != null) {
            	actionList = new ArrayList();
            	
            	for(int i = 0; i < workOrders.length; i++){
            		
            		// The work-scope hold is checked per order using the order key ID; a held
            		// order adds neither its own action nor any operation actions.
            		boolean hasWorkScopeHold = workOrderApplication.selectWorkOrderHasWorkScopeHold(workOrders[i].getOrderKey().getOrderID());
            		// if it has a work scope hold, skip the LTA creation.
            		if (!hasWorkScopeHold) {
	            		// Each order's CHANGE action is added before its operations, so an order O
	            		// with one added and one deleted operation gives [CHANGE O, ADD op1,
	            		// DELETE op2].
	            		ActionCode actionCode = ActionCode.CHANGE;
	    			 	actionList.add(new MappingAction(actionCode, workOrders[i]));
	    			 	
	    			 	Iterator iter = workOrders[i].getAllOperations();
	    			 	while (iter.hasNext()) {
	    			 		WorkOrderOperation workOrderOperation = (WorkOrderOperation) iter.next();
	    			 		String deltaOperationActionCode = workOrderOperation.getDeltaOperationActionCode(); 
	    			 		
	    			 		// "Add" is matched case-sensitively, while DELETE and CHANGE ignore
	    			 		// case; any other code, null included, adds no action.
	    			 		if (StringUtils.equals(deltaOperationActionCode, "Add")) {
	            			 	actionList.add(new MappingAction(ActionCode.ADD, workOrderOperation));
	            			 	continue;
	            			}
	            			
	            			if (StringUtils.equalsIgnoreCase(deltaOperationActionCode, "DELETE")) {
	            				actionList.add(new MappingAction(ActionCode.DELETE, workOrderOperation));
	            				continue;
	            			}
	            			
	            			if (StringUtils.equalsIgnoreCase(deltaOperationActionCode, "CHANGE")) {
	            				actionList.add(new MappingAction(ActionCode.CHANGE, workOrderOperation));
	            				continue;
	            			}
	            		}
            		}
            	}
            	
            	
            }
        }

        // Null is returned when nothing was collected, for example when every order has a
        // work-scope hold.
        if ((actionList == null) || (actionList.isEmpty())) {
        	return null;
        } else {
        	return ((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]));
        }
        
    }


	/**
     * Build the outbound LTA for the work order alteration delta
     * making use of the installed <code>WorkOrderMapper</code>.
     *  
     * @param mappingActions The list of mapping actions
     * @param outboundBOD The outbound business object document
     * @param event <code>SoluminaApplicationEvent</code> Event that triggered this message
     * @param messageParams Parameter object that is filled out with the
     * ref1,ref2,ref3 of the message.
     */
    @Override
    public void processEvent(MappingAction[] mappingActions, XmlObject outboundBOD,
        SoluminaApplicationEvent event, MessageLoggerParams messageParams) {
    		
    	// The mapper fills the document that createBod built.
    	SyncWorkOrderDocument syncWorkOrderDocument = (SyncWorkOrderDocument) outboundBOD;
        
    	// get work order key, set to ref1
    	String orderId = ((WorkOrder)mappingActions[0].getSourceObject()).getOrderKey().getOrderID();        
        String orderNumber = ((WorkOrder)mappingActions[0].getSourceObject()).getOrderID().getOrderNumber();        
        messageParams.setRef1(orderId);
        messageParams.setRef2(orderNumber);
        messageParams.setRef3(((WorkOrder)mappingActions[0].getSourceObject()).getExternalErpNo());
        // The full action list, orders and operations alike, is passed to the mapper in the order
        // it was built.
        workOrderMapper.mapOrderRevisionDelta(mappingActions, syncWorkOrderDocument);
        
    }
    
    public void setWorkOrderMapper(WorkOrderMapper workOrderMapper){
    	this.workOrderMapper=workOrderMapper;
    }
    
    public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) {
		this.workOrderApplication = workOrderApplication;
	}

}
