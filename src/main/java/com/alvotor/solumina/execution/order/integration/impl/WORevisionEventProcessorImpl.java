/*
 * Turns a completed work-order alteration event into an outbound sync work-order document.
 * createBod decides from the event's first order whether anything should be sent and, if so,
 * builds an empty document skeleton. getMappingActions picks a REPLACE action for each order not
 * on a work-scope hold. processEvent records log references from the first action, then has the
 * injected mapper fill the document and mark it with the alteration ID.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderEvent;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WORevisionEventProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.SyncWorkOrderType;

public class WORevisionEventProcessorImpl extends BaseEventProcessor implements WORevisionEventProcessor, 
	com.alvotor.solumina.execution.order.WORevisionEventProcessor
{

	/**
	 * Fills the sync document in processEvent; must be injected through the setter before an event
	 * is processed.
	 */
	private WorkOrderMapper workOrderMapper;
	/**
	 * Used only to ask whether an order has a work-scope hold, which keeps it out of the mapping
	 * actions.
	 */
	private WorkOrderApplication workOrderApplication;

	public XmlObject createBod(SoluminaApplicationEvent event)
	{
		if(event instanceof WorkOrderAlterationCompleteEvent)
		{
			WorkOrderAlterationCompleteEvent workOrderAlterationCompleteEvent = (WorkOrderAlterationCompleteEvent)event;
			// Only the first order decides whether a document is built, so the event must carry at
			// least one order.
			WorkOrderImpl workOrder = (WorkOrderImpl) workOrderAlterationCompleteEvent.getWorkOrderList()[0];
			
			//if neither ERP no, PLM no nor LTA send flag is set, or the alteration is hidden, then do not send anything
			String extenalErpNo = workOrder.getExternalErpNo();
			String externalPlmNo = workOrder.getExternalPlmNo();
			boolean ltaSendFlag    = workOrder.getLtaSendFlag();
			boolean isAlterationHiddenDueToImplicitAlteration = workOrderAlterationCompleteEvent.isHideAlterationFlag();
				
			// Because && binds tighter than ||, this reads as "all three targets absent, or
			// hidden". Example: ERP number "", PLM number null, LTA flag false gives null. ERP
			// number set and not hidden builds a document. A hidden alteration gives null even
			// when the numbers are set.
			if((!StringUtils.isNotEmpty(extenalErpNo)) && (!StringUtils.isNotEmpty(externalPlmNo)) && (ltaSendFlag == false) || isAlterationHiddenDueToImplicitAlteration)
			{
				return null;
			}
			else
			{
				//Create the SyncWorkOrder document
				SyncWorkOrderDocument swo = SyncWorkOrderDocument.Factory.newInstance();
				SyncWorkOrderType swoType = swo.addNewSyncWorkOrder();

				// The release ID and application area come from the base event processor's shared
				// settings.
				swoType.setReleaseID(super.getReleaseId());

				//Fill the application area with default data
				super.initializeApplicationArea(swoType.addNewApplicationArea(), "WID", "Work Order Revision", null);

				//  Fill xml with basic elements
				swoType.addNewDataArea();
				// Leaves an empty Sync with ActionCriteria under DataArea for the mapper to fill
				// in processEvent.
				swoType.getDataArea().addNewSync().addNewActionCriteria();
				return swo;
			}
		}
		return null;
	}

	public MappingAction[] getMappingActions(SoluminaApplicationEvent event)
	{		
		List actionList = null;
		if(event instanceof WorkOrderAlterationCompleteEvent)
		{
			WorkOrderEvent workOrderEvent = (WorkOrderEvent)event;
			WorkOrder[] workOrders = workOrderEvent.getWorkOrderList();
			if(null != workOrders)
			{
				actionList = new ArrayList();
				for(int i = 0; i < workOrders.length; i++)
				{
					// Orders with a work-scope hold get no action, so they are not sent.
					if(!workOrderApplication.selectWorkOrderHasWorkScopeHold(workOrders[i].getOrderKey().getOrderID()))
					{
						actionList.add(new MappingAction(ActionCode.REPLACE, workOrders[i]));
					}
				}
			}
		}

		//Return an array
		if(!(null == actionList || actionList.isEmpty()))
		{
			return (MappingAction[])actionList.toArray(new MappingAction[actionList.size()]);
		}
		else
		{
			// Null, not an empty array, when the event is another type, has no order list, or
			// every order is on a work-scope hold.
			return null;
		}
	}

	/**
	 * Expects at least one mapping action and a document built by createBod. Ref1 to Ref3 hold the
	 * first order's ID, order number and ERP number, so the outbound message can be traced back to
	 * that order.
	 */
	public void processEvent(MappingAction[] mappingActions, XmlObject bod, SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams)
	{
		SyncWorkOrderDocument syncWorkOrderDocument = (SyncWorkOrderDocument)bod;
		String orderId = ((WorkOrder)mappingActions[0].getSourceObject()).getOrderKey().getOrderID();
		String orderNumber = ((WorkOrder)mappingActions[0].getSourceObject()).getOrderID().getOrderNumber();
		messageLoggerParams.setRef1(orderId);
		messageLoggerParams.setRef2(orderNumber);
		messageLoggerParams.setRef3(((WorkOrder)mappingActions[0].getSourceObject()).getExternalErpNo());
	
		workOrderMapper.map(mappingActions, syncWorkOrderDocument);
		if(event instanceof WorkOrderAlterationCompleteEvent){
			String alterationId  = ((WorkOrderAlterationCompleteEvent)event).getAlterationId();
			// The alteration indicator is set after map, on the document the mapper has just
			// filled.
			workOrderMapper.setOrderAlterationIndicator(mappingActions,  alterationId, syncWorkOrderDocument);
		}
	}

	public void setWorkOrderMapper(WorkOrderMapper workOrderMapper)
	{
		this.workOrderMapper = workOrderMapper;
	}

	public void setWorkOrderApplication(WorkOrderApplication workOrderApplication)
	{
		this.workOrderApplication = workOrderApplication;
	}

}
