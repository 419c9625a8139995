/*
 * Turns a work-order split event into an outbound process-split-WIP request. createBod builds an
 * empty document skeleton, getMappingActions makes a CHANGE action for each order in the event,
 * and processEvent records log references from the first order before the injected mapper fills
 * the request. Unlike the revision processor, it builds a document for every split event without
 * checking send flags. The order number stored in Ref2 is what the split confirm processor later
 * reads to find the order.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.event.WorkOrderEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderSplitEvent;
import com.alvotor.solumina.execution.order.integration.WOSplitEventProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessSplitWIPDocument;
import org.openapplications.oagis.x9.ProcessSplitWIPType;

public class WOSplitEventProcessorImpl extends BaseEventProcessor implements WOSplitEventProcessor,
		com.alvotor.solumina.execution.order.WOSplitEventProcessor
{

	private WorkOrderMapper workOrderMapper;
	

	public XmlObject createBod(SoluminaApplicationEvent event)
	{
		// Any event other than a split event gets no document.
		if(event instanceof WorkOrderSplitEvent)
		{
			//Create the ProcessSplitWIP document
			ProcessSplitWIPDocument processSplitWIPDocument = ProcessSplitWIPDocument.Factory.newInstance();
			ProcessSplitWIPType processSplitWIPType= processSplitWIPDocument.addNewProcessSplitWIP();

			processSplitWIPType.setReleaseID(super.getReleaseId());

			//Fill the application area with default data
			super.initializeApplicationArea(processSplitWIPType.addNewApplicationArea(), "WID", "Work Order Split", null);

			//  Fill xml with basic elements
			processSplitWIPType.addNewDataArea();
			// Leaves an empty Process with ActionCriteria under DataArea for mapOrderSplitRequest
			// to fill.
			processSplitWIPType.getDataArea().addNewProcess().addNewActionCriteria();
			return processSplitWIPDocument;
		}
		return null;
		
	}

	public MappingAction[] getMappingActions(SoluminaApplicationEvent event)
	{		
		List actionList = null;
		if(event instanceof WorkOrderSplitEvent)
		{
			WorkOrderEvent workOrderEvent = (WorkOrderEvent)event;
			WorkOrder[] workOrders = workOrderEvent.getWorkOrderList();
			if(null != workOrders)
			{
				actionList = new ArrayList();
				for(int i = 0; i < workOrders.length; i++)
				{
					ActionCode actionCode = null;
					// The outer check already guarantees a split event, so every action gets
					// CHANGE.
					if(workOrderEvent instanceof WorkOrderSplitEvent)
					{
						actionCode = ActionCode.CHANGE;
					}
					actionList.add(new MappingAction(actionCode, workOrders[i]));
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
			// Null, not an empty array, when the event is another type or carries no order list.
			return null;
		}

	}

	public void processEvent(MappingAction[] mappingActions, XmlObject bod, SoluminaApplicationEvent event, MessageLoggerParams messageLoggerParams)
	{
		ProcessSplitWIPDocument processSplitWIPDocument = (ProcessSplitWIPDocument) bod;
		// Expects at least one action; its order supplies Ref1 (order ID), Ref2 (order number) and
		// Ref3 (ERP number) for the message log.
		WorkOrder workOrder = (WorkOrder) mappingActions[0].getSourceObject();
		messageLoggerParams.setRef1(workOrder.getOrderKey().getOrderID());
		messageLoggerParams.setRef2(workOrder.getOrderID().getOrderNumber());
		messageLoggerParams.setRef3(workOrder.getExternalErpNo());

		// The mapper receives every action, not only the first, and writes them into the request
		// document.
		workOrderMapper.mapOrderSplitRequest(mappingActions, processSplitWIPDocument);
	}

	public void setWorkOrderMapper(WorkOrderMapper workOrderMapper)
	{
		this.workOrderMapper = workOrderMapper;
	}

	

	
}
