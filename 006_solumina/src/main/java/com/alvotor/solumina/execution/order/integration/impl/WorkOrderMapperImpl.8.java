package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DistributionType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.PreviousOperationType;
import org.openapplications.oagis.x9.ProjectReferenceType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * Maps between OAGIS SyncWorkOrder XML and work order objects in both directions: inbound route
 * operations, distributions and item codes onto a WorkOrder, and outbound operations, action codes
 * and alteration notes into the document.
 */
public class WorkOrderMapperImpl implements WorkOrderMapper
{
	private WorkOrderOperationMapper workOrderOperationMapper = null;
	/**
	 * SimpleDateFormat is not thread-safe, so one mapper instance must not format dates from
	 * several threads at once.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	private IMessage message = null;
	
	protected void buildWorkOrderRouteOperation(WorkOrderHeaderType workOrderHeader, WorkOrder workOrder, List<ProcessingMessage> messages)
	{
		if (workOrderHeader.getWorkOrderRouteOperationList() != null && !workOrderHeader.getWorkOrderRouteOperationList().isEmpty())
		{
			List WorkOrderRouteOperationList = workOrderHeader.getWorkOrderRouteOperationList();
			WorkOrderRouteOperationType[] workOrderRouteOperationArray = (WorkOrderRouteOperationType[]) WorkOrderRouteOperationList.toArray(new WorkOrderRouteOperationType[WorkOrderRouteOperationList.size()]);
			if (workOrderRouteOperationArray.length > 0)
			{
				String operNo = null;
				for (int i=0; i<workOrderRouteOperationArray.length; i++)
				{
					operNo = workOrderRouteOperationArray[i].getDocumentID().getID().getStringValue();
					// Route operations are matched to existing operations by operation number
					// only; unknown numbers are reported and skipped, never created.
					WorkOrderOperation operation = (WorkOrderOperation) workOrder.getOperation(new OperationID(operNo));
					if (operation == null)
					{
						// The trailing newline is part of the text, so the duplicate check below
						// compares whole messages.
						String message = "The operation "+operNo+" is skipped as it does not exist.\n";
						ProcessingMessage processMessage = new ProcessingMessage(workOrder.getOrderID(), message);
						// A list created here is local only; the caller never sees messages added
						// to it, so callers must pass a list to collect them.
						if (messages == null)
						{
							messages = new ArrayList<ProcessingMessage>();
						}
						// Duplicates are detected by searching the list's toString output, so this
						// relies on ProcessingMessage.toString including the message text.
						if (!messages.toString().contains(message))
						{
							messages.add(processMessage);
						}
					}					
					else
					{				
						// Only the first description is used; an empty one blanks the title rather
						// than leaving it unchanged.
						if (workOrderRouteOperationArray[i].getDescriptionList() != null && !workOrderRouteOperationArray[i].getDescriptionList().isEmpty())
						{			
							DescriptionType firstValue = (DescriptionType) workOrderRouteOperationArray[i].getDescriptionList().iterator().next();
							if (!StringUtils.isEmpty(firstValue.getStringValue()))
							{
								operation.changeTitle(firstValue.getStringValue());
							}
							else 
							{
								operation.changeTitle("");
							}
						}
						
						if (workOrderRouteOperationArray[i].getPreviousOperationList() != null && !workOrderRouteOperationArray[i].getPreviousOperationList().isEmpty())
						{
							PreviousOperationType nextElement;
							// prevOperNo is declared outside the loop, so an entry with no
							// DocumentID reuses the previous entry's number and adds that
							// predecessor again.
							String prevOperNo = null;
							for (Iterator iterator = workOrderRouteOperationArray[i].getPreviousOperationList().iterator(); iterator.hasNext();)
							{
								nextElement = (PreviousOperationType) iterator.next();
								PreviousOperationType previousOperationType = (PreviousOperationType)nextElement;
								if (previousOperationType.isSetDocumentID())
								{
									if (!StringUtils.isEmpty(previousOperationType.getDocumentID().getID().getStringValue()))
									{
										prevOperNo = previousOperationType.getDocumentID().getID().getStringValue();
									}
									else
									{
										prevOperNo = null;
									}
								}
								if (!StringUtils.isEmpty(prevOperNo))
								{
									boolean operationExists = false;
									// Operation numbers are compared case-insensitively; the first
									// match wins.
									Iterator it = workOrder.getAllOperations();
									while (it.hasNext())
									{
										WorkOrderOperation oper = (WorkOrderOperation)it.next();
										if (prevOperNo.equalsIgnoreCase(oper.getOperationId().getOperationNumber()))
										{
											operationExists = true;
											operation.addPreviousOperation(oper);
											break;
										}
									}
									// An unknown predecessor is created as a bare operation
									// holding only its number and added to the order, so later
									// lookups in this loop will find it.
									if (!operationExists)
									{
										WorkOrderOperation workOrderOperation = new WorkOrderOperationImpl();
										workOrderOperation.changeOperationId(new OperationID(prevOperNo));
										workOrder.addWorkOrderOperation(workOrderOperation);
										operation.addPreviousOperation(workOrderOperation);
									}
								}
							}
						}
						
						if (workOrderRouteOperationArray[i].isSetForecastedTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getForecastedTimePeriod().isSetStartDateTime())
							{
								Date schedStartDate = workOrderRouteOperationArray[i].getForecastedTimePeriod().getStartDateTime().getTime();
								// A start date that formats to 01/03/0001 00:00:00 in the default
								// time zone clears the scheduled date instead of storing it; any
								// other value is stored as sent.
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate)))
								{
									operation.changeSchedStartDate(null);
								}
								else
								{
									operation.changeSchedStartDate(schedStartDate);
								}
							}
							if (workOrderRouteOperationArray[i].getForecastedTimePeriod().isSetEndDateTime())
							{
								Date schedEndDate = workOrderRouteOperationArray[i].getForecastedTimePeriod().getEndDateTime().getTime();
								// Same placeholder check as the start date: this exact instant
								// clears the scheduled end date.
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate)))
								{
									operation.changeSchedEndDate(null);
								}
								else
								{
									operation.changeSchedEndDate(schedEndDate);
								}	
							}
						}
						if (workOrderRouteOperationArray[i].isSetExecutionTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getExecutionTimePeriod().isSetStartDateTime())
							{
								// Execution and actual periods are copied without the placeholder
								// check applied to forecasted dates.
								operation.changeRevisedStartDate(workOrderRouteOperationArray[i].getExecutionTimePeriod().getStartDateTime().getTime());
							}
							if (workOrderRouteOperationArray[i].getExecutionTimePeriod().isSetEndDateTime())
							{
								operation.changeRevisedEndDate(workOrderRouteOperationArray[i].getExecutionTimePeriod().getEndDateTime().getTime());
							}
						}
						if (workOrderRouteOperationArray[i].isSetActualTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getActualTimePeriod().isSetStartDateTime())
							{
								operation.changeActualStartDate(workOrderRouteOperationArray[i].getActualTimePeriod().getStartDateTime().getTime());
							}
							if (workOrderRouteOperationArray[i].getActualTimePeriod().isSetEndDateTime())
							{
								operation.changeActualEndDate(workOrderRouteOperationArray[i].getActualTimePeriod().getEndDateTime().getTime());
							}
						}
						if (workOrderRouteOperationArray[i].getSiteList() != null && !workOrderRouteOperationArray[i].getSiteList().isEmpty())
						{
							// If several sites share a type, the last one wins, and only the first
							// ID of each site is read.
							String workLocation = null, workDepartment = null, workCenter = null;
							LocationType nextElement;
							for (Iterator iterator =workOrderRouteOperationArray[i].getSiteList().iterator(); iterator.hasNext();)
							{
								nextElement = (LocationType) iterator.next();
								LocationType locationType = (LocationType)nextElement;
								if (locationType.getIDList() != null && !locationType.getIDList().isEmpty() )
								{
									if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedLocation"))
									{
										workLocation = locationType.getIDArray(0).getStringValue();
									}
									else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedDepartment"))
									{
										workDepartment = locationType.getIDArray(0).getStringValue();
									}
									else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedWorkCenter"))
									{
										workCenter = locationType.getIDArray(0).getStringValue();
									}
								}
							}
							// The assigned location is replaced only when at least one of the
							// three parts is present; absent parts go in as null.
							if (StringUtils.isNotEmpty(workLocation) || StringUtils.isNotEmpty(workDepartment) || StringUtils.isNotEmpty(workCenter))
							{
								operation.changeAssignedLocation(new LocationImpl(workLocation, workDepartment, workCenter));
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void setOrderAlterationIndicator(MappingAction[] outboundActions, String alterationId, SyncWorkOrderDocument syncWorkOrderDocument)
    {
		// Every action writes to the first WorkOrder element of the document, so the document must
		// already contain one.
		for (int i = 0; i < outboundActions.length; i++)
        {
            MappingAction workOrderAction = outboundActions[i];
            WorkOrder order = (WorkOrder) workOrderAction.getSourceObject();
            WorkOrderType workOrderType = syncWorkOrderDocument.getSyncWorkOrder().getDataArea().getWorkOrderArray(0);
            
			for (Iterator operations = order.getAllOperations(); operations.hasNext();)
			{
				WorkOrderOperation operation = (WorkOrderOperation) operations.next();
				String operationAlterationId = operation.getAlterationId();
				// An empty alteration id on the operation never matches, even when alterationId is
				// empty too.
				if (StringUtils.isNotEmpty(operationAlterationId) && SoluminaUtils.stringEquals(alterationId, operationAlterationId))
				{
					List operationXMLs = workOrderType.getWorkOrderOperationList();
					boolean found = false;
					OperationType operXml = null;
					// The loop stops at the first XML operation with a matching number, so each
					// operation gets at most one note per action.
					for (Iterator iterator=operationXMLs.iterator(); iterator.hasNext()&&!found; )
					{
						operXml = (OperationType) iterator.next();
						if (operXml != null && SoluminaUtils.stringEquals(operXml.getDocumentID().getID().getStringValue(), operation.getOperationId().getOperationNumber()))
						{
							operXml.addNewNote().setStringValue("Operation modified or added");
							found = true;
						}
					}
				}
			}
        }
    }
	
	@Override
	public void mapOrderRevisionDelta(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument)
	{ 
		for (int i = 0; i < outboundActions.length; i++)
        {
            MappingAction workOrderAction = outboundActions[i];
            ActionCode actionCode = workOrderAction.getActionCode();
	        if (workOrderAction.getSourceObject() instanceof WorkOrder)
	        {
	            WorkOrder workOrder = (WorkOrder) workOrderAction.getSourceObject();
	            Iterator iter = workOrder.getAllOperations();
	            // A new WorkOrder element is appended for every WorkOrder action, in action order.
	            WorkOrderType workOrderType = syncWorkOrderDocument.getSyncWorkOrder().getDataArea().addNewWorkOrder();
	            // The order-level action code is written only for a delta action code of Change,
	            // compared ignoring case.
	            if (StringUtils.isNotEmpty(workOrder.getDeltaOrderActionCode()) && StringUtils.equalsIgnoreCase(workOrder.getDeltaOrderActionCode(), "Change"))
	            {
	            	setActionCode(actionCode, workOrder, syncWorkOrderDocument);	
	            }
	            setupWorkOrderXMLHeader(workOrder, workOrderType);
	            
	            WorkOrderOperation workOrderOperation;
				OperationType operXml;
				while (iter.hasNext())
				{
					workOrderOperation = (WorkOrderOperation) iter.next();
					setupWorkOrderRouteOperationXML(workOrderOperation, workOrderType);
					// Operations the operation mapper returns null for get a route operation entry
					// but no WorkOrderOperation element.
					operXml = workOrderOperationMapper.getOperationType(workOrderOperation, workOrder, false);
					
					if (operXml != null)
					{						
						workOrderType.addNewWorkOrderOperation().set(operXml);
					}
				}
	        }
	        // Not an else branch: a source object that is both a WorkOrder and a
	        // WorkOrderOperation would be handled twice.
	        if (workOrderAction.getSourceObject() instanceof WorkOrderOperation)
	        {	            
	    		WorkOrderOperation workOrderOperation = (WorkOrderOperation) workOrderAction.getSourceObject();
	            
	            setOrderOperationActionCode(actionCode, workOrderOperation, syncWorkOrderDocument);	            
	        }
        }
	}
	
	protected void setOrderOperationActionCode(ActionCode actionCode, WorkOrderOperation workOrderOperation, SyncWorkOrderDocument destinationDocument)
    {
		// The external ERP number, when present, replaces the internal order number in the XPath,
		// so it must match the ID written in the header.
		String workOrderNumber = workOrderOperation.getWorkOrder().getOrderID().getOrderNumber();
		if (workOrderOperation.getWorkOrder().getExternalErpNo() != null){
			workOrderNumber = workOrderOperation.getWorkOrder().getExternalErpNo();
		}
		
		// Builds an XPath that selects one route operation inside one work order, for example
		// /SyncWorkOrder/DataArea/WorkOrder[WorkOrderHeader/DocumentID/ID='WO1']/WorkOrderHeader[WorkOrderRouteOperation/DocumentID/ID='10'].
		String actionEx = new StringBuilder().append("/SyncWorkOrder/DataArea/WorkOrder") //$NON-NLS-1$
		.append("[WorkOrderHeader/DocumentID/ID='") //$NON-NLS-1$
		.append(workOrderNumber)
        .append("']") //$NON-NLS-1$
        .append("/WorkOrderHeader") //$NON-NLS-1$
    	.append("[WorkOrderRouteOperation/DocumentID/ID='") //$NON-NLS-1$
    	.append(workOrderOperation.getOperationId().getOperationNumber())
    	.append("']").toString(); //$NON-NLS-1$
		
		// Requires the Sync element to already hold at least one ActionCriteria; expressions are
		// appended to the first one.
		ActionExpressionType actionExpression = destinationDocument.getSyncWorkOrder().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);    
    }
	
	protected void mapOrderDistribution(WorkOrderType workOrderType, WorkOrder workOrder)
	{
		if (workOrderType != null && workOrderType.isSetWorkOrderHeader())
		{
			WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
			if (workOrderHeader.getDistribution() != null && workOrderHeader.getDistribution().getProjectReference() != null && workOrderHeader.getDistribution().isSetProjectReference())
			{
				ProjectReferenceType projReferenceType = workOrderHeader.getDistribution().getProjectReference();
				if(projReferenceType.getIDList() != null || !projReferenceType.getIDList().isEmpty())
				{	
					for (Iterator iterator = projReferenceType.getIDList().iterator(); iterator.hasNext();)
					{
						IdentifierType nextElement = (IdentifierType) iterator.next();
						// Scheme IDs are matched ignoring case; IDs with any other scheme are
						// ignored. Only Project turns an empty value into null.
						if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Inventory"))
						{
							workOrder.changeAccountMaterial(nextElement.getStringValue());
						}
						else if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor"))
						{
							workOrder.changeAccountLabor(nextElement.getStringValue());
						}
						else if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Project"))
						{
							if (StringUtils.isNotEmpty(nextElement.getStringValue()))
							{
								workOrder.changeProject(nextElement.getStringValue());
							} else {
								workOrder.changeProject(null);
							}
						}
					}
				}
				if (projReferenceType.getLocationList() != null && !projReferenceType.getLocationList().isEmpty())
				{
					for (Iterator locationIterator = projReferenceType.getLocationList().iterator(); locationIterator.hasNext();)
					{
						LocationType locationType = (LocationType) locationIterator.next();
						// FinalStores is the only non-stock location type read; untyped locations
						// are skipped, and a StockLocation sets the inventory stock location from
						// its first ID.
						if (locationType.getType() != null && !StringUtils.equalsIgnoreCase(locationType.getType(), "StockLocation"))
						{
							if (StringUtils.equalsIgnoreCase(locationType.getType(), "FinalStores") && locationType.getIDList() != null && !locationType.getIDList().isEmpty())
							{
								IdentifierType id = (IdentifierType) locationType.getIDList().iterator().next();
								if(StringUtils.isNotEmpty(id.getStringValue())){
									workOrder.changeFinalStores(id.getStringValue());
								} else {
									workOrder.changeFinalStores(null);
								}
							}
						}
						else if (locationType.getIDList() != null && !locationType.getIDList().isEmpty())
						{
							IdentifierType id = (IdentifierType) locationType.getIDList().iterator().next();
							workOrder.changeInventoryStockLoc(id.getStringValue());
						}
					}
				}
			}
		}
	}
	
	protected void mapOrderOperationDistribution(WorkOrderType workOrderType, WorkOrder workOrder,List<ProcessingMessage> messages)
	{
		if (workOrderType.getWorkOrderOperationList() != null || !workOrderType.getWorkOrderOperationList().isEmpty())
		{
			for (Iterator it1 = workOrderType.getWorkOrderOperationList().iterator(); it1.hasNext();)
			{
				OperationType operationType = (OperationType) it1.next();
				String operNo = operationType.getDocumentID().getID().getStringValue();
				if (operationType.getDistributionList() != null && !operationType.getDistributionList().isEmpty())
				{
					WorkOrderOperation woOper = null;
					// Operations whose ID the operation mapper cannot resolve are skipped without
					// a message.
					OperationID operationID = workOrderOperationMapper.getOperationID(operationType);
					if (operationID != null)
					{
						Operation operation = workOrder.getOperation(operationID);
						if (operation == null)
						{
							String message = "The operation "+operNo+" is skipped as it does not exist.\n";
							ProcessingMessage processMessage = new ProcessingMessage(workOrder.getOrderID(), message);
							if (messages == null)
							{
								messages = new ArrayList<ProcessingMessage>();
							}
							if (!messages.toString().contains(message))
							{
								messages.add(processMessage);
							}
						}
						else
						{
							woOper = (WorkOrderOperation) operation;
						}
					}
					if (woOper != null) 
					{
						// Only the first distribution of an operation is read; at operation level
						// only the Labor account and the activity ID are taken.
						DistributionType distributionType = (DistributionType) operationType.getDistributionList().get(0);
						if (distributionType.isSetProjectReference())
						{
							ProjectReferenceType operProjectRefType = distributionType.getProjectReference();
							if(operProjectRefType.getIDList() != null || !operProjectRefType.getIDList().isEmpty())
							{
								for (Iterator iterator = operProjectRefType.getIDList().iterator(); iterator.hasNext();)
								{
									IdentifierType nextElement = (IdentifierType) iterator.next();
									if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor"))
									{
										woOper.changeAccountLabor(nextElement.getStringValue());
									}
								}
							}
							if(operProjectRefType.isSetActivityID())
							{
								IdentifierType firstElement = operProjectRefType.getActivityID();
								woOper.changeActivity(firstElement.getStringValue());
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Fills item type and subtype from the first classification's codes, only when they are still
	 * empty, so values already set are kept.
	 */
	protected void mapOrderHeaderAfter(WorkOrderType workOrderType, WorkOrder workOrder)throws Exception
	{
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		// Requires the WorkOrderImpl implementation; any other WorkOrder type throws
		// ClassCastException.
		WorkOrderImpl workOrderImpl = (WorkOrderImpl)workOrder;
		if(workOrderHeader.isSetItemInstance() && workOrderHeader.getItemInstance().getClassificationList() != null && !workOrderHeader.getItemInstance().getClassificationList().isEmpty())
		{
			ClassificationType firstValue = (ClassificationType) workOrderHeader.getItemInstance().getClassificationList().iterator().next();
			if (firstValue.isSetCodes() && firstValue.getCodes().getCodeList() != null && !firstValue.getCodes().getCodeList().isEmpty())
			{
				SequencedCodeType sequencedCodeTypeObj =null;
				Iterator<SequencedCodeType> sequencedCodeTypeIter = firstValue.getCodes().getCodeList().iterator();
				while(sequencedCodeTypeIter.hasNext())
				{
					sequencedCodeTypeObj = sequencedCodeTypeIter.next();
					if(sequencedCodeTypeObj != null && StringUtils.isNotEmpty(sequencedCodeTypeObj.getStringValue()))
					{
						// Sequence 2 named PartSubType sets the subtype and sequence 1 with any
						// name sets the type; because of the emptiness checks, the first non-empty
						// code of each kind wins.
						if(sequencedCodeTypeObj.getSequence() != null && sequencedCodeTypeObj.getSequence().intValue()== 2 && SoluminaUtils.stringEquals(sequencedCodeTypeObj.getSequenceName(), "PartSubType") && StringUtils.isEmpty(workOrderImpl.getItemSubtype()))
						{
							workOrderImpl.setItemSubtype(sequencedCodeTypeObj.getStringValue());
						}
						else if(sequencedCodeTypeObj.getSequence() != null && sequencedCodeTypeObj.getSequence().intValue()== 1 && StringUtils.isEmpty(workOrderImpl.getItemType()))
						{
							workOrderImpl.setItemType(sequencedCodeTypeObj.getStringValue());
						}
					}
				}
			}
		}
	}
}
