package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.NoteTypeDef;
import com.alvotor.solumina.sfwid.domain.OrderNotes;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * Maps an OAGIS WorkOrderType onto the Solumina work order entity, taking the action given by the
 * action code of each mapping action (add, change, delete, replace).
 */
public class WorkOrderMapperImpl implements WorkOrderMapper {

    Log logger = LogFactory.getLog(this.getClass());

    private WorkOrderOperationMapper workOrderOperationMapper = null;

    /**
     * SimpleDateFormat is not thread-safe; this shared instance is used for every sentinel-date
     * check, so concurrent calls on one mapper instance can corrupt the formatted text.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    private IOAGIUtils oagiUtils;

    /**
     * This method maps UCF for Order.
     * 
     * @param actionCode
     * @param workOrderImpl
     * @param ucfList
     */
    private void mapOrderHeaderOrderDateUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList) throws Exception{
	// Each of the five order dates follows the same rule: key present with the sentinel date
	// clears, key present with another date sets, key absent clears only on REPLACE.
	Date tempDate = null;
	//Set Order Date1
	if (ucfList.containsKey("OrderDate1")) {
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate1"));
		// A date that formats as this sentinel value means "clear the field": it is stored as null
		// rather than as a real date. Comparison uses the formatter's pattern, so the time part
		// must also be exactly midnight.
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate1(null);
		}else{
			workOrderImpl.setOrderDate1(ConversionUtils.toDate(ucfList.get("OrderDate1")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate1(null);
	}
	//Set Order Date2
	if (ucfList.containsKey("OrderDate2")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate2"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate2(null);
		}else{
			workOrderImpl.setOrderDate2(ConversionUtils.toDate(ucfList.get("OrderDate2")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate2(null);
	}
	//Set Order Date3
	if (ucfList.containsKey("OrderDate3")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate3"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate3(null);
		}else{
			workOrderImpl.setOrderDate3(ConversionUtils.toDate(ucfList.get("OrderDate3")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate3(null);
	}
	//Set Order Date4
	if (ucfList.containsKey("OrderDate4")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate4"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate4(null);
		}else{
			workOrderImpl.setOrderDate4(ConversionUtils.toDate(ucfList.get("OrderDate4")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate4(null);
	}
	//Set Order Date5
	if (ucfList.containsKey("OrderDate5")) {		    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate5"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
				workOrderImpl.setOrderDate5(null);
		}
		else{
		workOrderImpl.setOrderDate5(ConversionUtils.toDate(ucfList.get("OrderDate5")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate5(null);
	}
    }

    /**
     * This method maps UCF for Plan.
     * 
     * @param actionCode
     * @param workOrderImpl
     * @param ucfList
     */
    private void mapOrderHeaderPlanDateUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList) throws Exception{
	// Same rules as the order dates: the sentinel date clears, any other date sets, and an absent
	// key clears only on REPLACE.
	Date tempDate = null;

	//Set Plan Date1
	if (ucfList.containsKey("PlanDate1")) {
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate1"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate1(null);
		}else{
			workOrderImpl.setPlanDate1(ConversionUtils.toDate(ucfList.get("PlanDate1")));	
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate1(null);
	}
	//Set Plan Date2
	if (ucfList.containsKey("PlanDate2")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate2"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate2(null);
		}else{
			workOrderImpl.setPlanDate2(ConversionUtils.toDate(ucfList.get("PlanDate2")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate2(null);
	}
	//Set Plan Date3
	if (ucfList.containsKey("PlanDate3")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate3"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate3(null);
		}else{
			workOrderImpl.setPlanDate3(ConversionUtils.toDate(ucfList.get("PlanDate3")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate3(null);
	}
	//Set Plan Date4
	if (ucfList.containsKey("PlanDate4")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate4"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate4(null);
		}else{
			workOrderImpl.setPlanDate4(ConversionUtils.toDate(ucfList.get("PlanDate4")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate4(null);
	}
	//Set Plan Date5
	if (ucfList.containsKey("PlanDate5")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate5"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate5(null);
		}else{
			workOrderImpl.setPlanDate5(ConversionUtils.toDate(ucfList.get("PlanDate5")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate5(null);
	}
    }
    
    
   private IMessage message = null;

   
   private void updateCustomerOrderNo(WorkOrder workOrder, ActionCode actionCode, WorkOrderHeaderType workOrderHeader){
	   if( workOrderHeader.getDocumentReferenceList() != null && !workOrderHeader.getDocumentReferenceList().isEmpty()){
		   Iterator iter =  workOrderHeader.getDocumentReferenceList().iterator();
		   // Every reference typed "CustomerOrder" is applied in turn, so when several are present
		   // the last one with an ID wins.
		   while(iter.hasNext()){
			   DocumentReferenceType firstValue = (DocumentReferenceType)iter.next();
			   if(firstValue.isSetType2() && 
				  SoluminaUtils.stringEquals(firstValue.getType2(),"CustomerOrder")){
				   if(firstValue.isSetDocumentID() && firstValue.getDocumentID().getID()!=null){
					   workOrder.changeCustomerOrderNo(firstValue.getDocumentID().getID().getStringValue()); 
				   }
					   
			   }
		   }
	   }else if(actionCode.isReplace()){
		   workOrder.changeCustomerOrderNo(null);
	   	}  
   }
	
   private void updateOrderCustId(WorkOrder workOrder, ActionCode actionCode, WorkOrderHeaderType workOrderHeader){
	   if( workOrderHeader.getPartyList() != null && !workOrderHeader.getPartyList().isEmpty()){
		   // Only the first party is used
		   Iterator iter =  workOrderHeader.getPartyList().iterator();
			   PartyType firstValue = (PartyType)iter.next();
			   
			   if(firstValue.isSetPartyIDs() && firstValue.getPartyIDs().getIDList()!=null 
					   && !firstValue.getPartyIDs().getIDList().isEmpty()){
				   workOrder.changeOrderCustId(firstValue.getPartyIDs().getIDArray(0).getStringValue());
			   }
			   
	   }else if(actionCode.isReplace()){
		   workOrder.changeOrderCustId(null);
	   	}  
   }
    
    /**
     * 
     * @param workOrderRouteOperation
     *            WorkOrderRouteOperationType Object to be processed
     * @param destinationWorkOrder
     *            Object we are attempting to overlay data in
     * @param actionCode
     *            ActionCode object (ADD,DELETE,ADD/CHANGE, REPLACE
     * @param operationMessages
     *            Messages congregate and accumulate here
     */
    protected void mapOperationScheduleInfo(
	    WorkOrderRouteOperationType workOrderRouteOperation,
	    WorkOrder destinationWorkOrder,
	    ActionCode actionCode, List<ProcessingMessage> operationMessages) {

	// The document ID is dereferenced without checks, so an operation without a DocumentID/ID
	// throws here.
	String operNo = workOrderRouteOperation.getDocumentID().getID()
		.getStringValue();
	WorkOrderOperation operation = (WorkOrderOperation) destinationWorkOrder
		.getOperation(new OperationID(operNo));

	// For a stand-alone order the looked-up operation is replaced by a newly created one, so the
	// lookup result is discarded and the null branch below is never taken.
	if (SoluminaUtils.stringEquals((String) destinationWorkOrder.getUserField("STAND_ALONE_ORDER"),"Y")) {
	    operation = ((WorkOrderImpl) destinationWorkOrder).createWorkOrderOperation(operNo);
	}

	if (operation == null) {
	    //Pop skipping information in messageType
	    String message = "The operation " + operNo + " is skipped as it does not exist."
		    + "\n";
	    ProcessingMessage processMessage =
		    new ProcessingMessage(destinationWorkOrder
			    .getOrderID(), message);
	    // Reassigning the parameter only affects this local copy; a caller that passed null never
	    // sees this message.
	    if (operationMessages == null)
		operationMessages = new ArrayList<ProcessingMessage>();
	    // The check runs against the list's toString, so a message already present in any recorded
	    // entry text is not added twice.
	    if (!operationMessages.toString().contains(message))
		operationMessages.add(processMessage);

	} else {
	    //Flag to indicate that the Operation has been altered.
	    operation.setUserField("UPDATED", "Y");

	    if (workOrderRouteOperation.isSetForecastedTimePeriod()) {
		if (workOrderRouteOperation.getForecastedTimePeriod()
			.isSetStartDateTime()) {
		    Date schedStartDate = workOrderRouteOperation
			    .getForecastedTimePeriod().getStartDateTime()
			    .getTime();
		    // A start date equal to the sentinel clears the scheduled start instead of setting it.
		    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter
					.format(schedStartDate))){
			operation.changeSchedStartDate(null);
		    }else{
			operation.changeSchedStartDate(schedStartDate);
		    }

		}
		if (workOrderRouteOperation.getForecastedTimePeriod()
			.isSetEndDateTime()) {
		    Date schedEndDate = workOrderRouteOperation
			    .getForecastedTimePeriod().getEndDateTime()
			    .getTime();
		    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter
					.format(schedEndDate))){
			operation.changeSchedEndDate(null);
		    }else{
			operation.changeSchedEndDate(schedEndDate);
		    }
		}
	    } else if (actionCode.isReplace()) {
			operation.changeSchedStartDate(null);
			operation.changeSchedEndDate(null);
	    }

	    if (workOrderRouteOperation.isSetExecutionTimePeriod()) {
		if (workOrderRouteOperation.getExecutionTimePeriod()
			.isSetStartDateTime()) {
		    operation.changeRevisedStartDate(workOrderRouteOperation
			    .getExecutionTimePeriod().getStartDateTime()
			    .getTime());
		}
		if (workOrderRouteOperation.getExecutionTimePeriod()
			.isSetEndDateTime()) {
		    operation.changeRevisedEndDate(workOrderRouteOperation
			    .getExecutionTimePeriod().getEndDateTime()
			    .getTime());
		}
	    }

	    if (workOrderRouteOperation.isSetActualTimePeriod()) {
		if (workOrderRouteOperation.getActualTimePeriod()
			.isSetStartDateTime()) {
		    operation.changeActualStartDate(workOrderRouteOperation
			    .getActualTimePeriod().getStartDateTime()
			    .getTime());
		}
		if (workOrderRouteOperation.getActualTimePeriod()
			.isSetEndDateTime()) {
		    operation.changeActualEndDate(workOrderRouteOperation
			    .getActualTimePeriod().getEndDateTime()
			    .getTime());
		}
	    }

	    // With no sites, the assigned location is cleared only on REPLACE.
	    if (workOrderRouteOperation.getSiteList() == null || workOrderRouteOperation.getSiteList().isEmpty() ) {
			if (actionCode.isReplace()) {
				operation.changeAssignedLocation(null);
			} // end if
    	} else {
	    	// When a type repeats across sites, the later site overwrites the earlier one; only
	    	// the first ID of each site is used.
	    	String workLocation = null, workDepartment = null, workCenter = null;

			for (LocationType locationType : workOrderRouteOperation.getSiteList()) {

				if(locationType.getIDList() != null && !locationType.getIDList().isEmpty()) {
					if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedLocation")) {
							workLocation = locationType.getIDArray(0).getStringValue();
					} else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedDepartment")) {
							workDepartment = locationType.getIDArray(0).getStringValue();
					} else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedWorkCenter")) {
							workCenter = locationType.getIDArray(0).getStringValue();
					} // end if
				} // end if
	    	} // end for

	    	// If there was at least one location set, then set the location value
	    	if(StringUtils.isNotEmpty(workLocation) || StringUtils.isNotEmpty(workDepartment) || StringUtils.isNotEmpty(workCenter)) {
	    		// The location is replaced as a whole, so parts not sent in this message become
	    		// null; for example sending only "AssignedDepartment" yields a location with a
	    		// null location and null work center.
	    		operation.changeAssignedLocation(new LocationImpl(workLocation,workDepartment, workCenter));
	    	} // end if
    	} // end else

	} // end else	
    } // end method
    
    /**
     * This method takes oagis's WorkOrderType and maps the operation changes to Solumina work order.
     * 
     * @param actions
     * 
     * @param destinationWorkOrder
     * 
     *  @return wasDeleted == TRUE WorkOrder was deleted, FALSE work Order was not deleted
     */
    public boolean mapOrderChange(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception {
	// A delete action only sets the flag; nothing on the work order is changed here, and later
	// non-delete actions in the same array are still applied.
	boolean wasDeleted = false;
	MappingAction orderAction;
	Object sourceObject;
	
	for (int i = 0; i < actions.length; i++) {
		orderAction = (MappingAction) actions[i];
	    ActionCode actionCode = orderAction.getActionCode();
	    	    
	    sourceObject = orderAction.getSourceObject();

	    if (sourceObject instanceof WorkOrderType) {
		
		WorkOrderType workOrderType = (WorkOrderType) sourceObject;

		if (actionCode.isDelete())
		    wasDeleted = true;

		if (!actionCode.isDelete()) {
			
			List wl = workOrderType.getWorkOrderOperationList();
			
			for (Iterator iterator = wl.iterator(); iterator.hasNext(); ) {
				OperationType operations = (OperationType) iterator.next();
				
				MappingAction[] operMappingActions = new MappingAction[1];
				// Each operation is wrapped in a one-element action that carries the parent
				// order's action code, so operations inherit ADD, CHANGE or REPLACE from the
				// order.
				MappingAction operMappingAction = new MappingAction(actionCode, operations);
				operMappingActions[0] = operMappingAction;

				// The operation may not exist on the order, in which case null is passed on to the
				// operation mapper.
				WorkOrderOperation orderOperation = (WorkOrderOperation) destinationWorkOrder
						.getOperation(workOrderOperationMapper.getOperationID(operations));
				
				workOrderOperationMapper.mapOperationChange(operMappingActions, orderOperation);
			}
		}
	    }
	}
	return wasDeleted;
    }   
    
    /**
     * This method takes oagis's WorkOrderType and maps this to Solumina work order.
     * 
     * @param actions
     * 
     * @param destinationWorkOrder
     * 
     * @param messages
     *  @return wasDeleted == TRUE WorkOrder was deleted, FALSE work Order was not deleted
     */

    public boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception{
	// Same flow as mapOrderChange, but the header and route operations are mapped before the
	// individual operations.
	boolean wasDeleted = false;
	MappingAction orderAction;
	Object sourceObject;
	
	for (int i = 0; i < actions.length; i++) {
	    orderAction = (MappingAction) actions[i];
	    ActionCode actionCode = orderAction.getActionCode();
	    	    
	    sourceObject = orderAction.getSourceObject();

	    if (sourceObject instanceof WorkOrderType) {
		
		WorkOrderType workOrderType = (WorkOrderType) sourceObject;
		
		if (actionCode.isDelete())
		    wasDeleted = true;

		if (!actionCode.isDelete()) {
			WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
			
			// The header is mapped first so that header fields, including user fields checked for
			// stand-alone orders, are in place before operations are processed.
			mapOrderHeader(workOrderType, destinationWorkOrder,actionCode, messages);
			
			buildWorkOrderRouteOperation(workOrderHeader, destinationWorkOrder,messages);
	   
			List wl = workOrderType.getWorkOrderOperationList();
			
			for (Iterator iterator = wl.iterator(); iterator.hasNext(); ) {
				OperationType operations = (OperationType) iterator.next();
				
				MappingAction[] operMappingActions = new MappingAction[1];
				MappingAction operMappingAction = new MappingAction(actionCode, operations);
				operMappingActions[0] = operMappingAction;

				WorkOrderOperation orderOperation = (WorkOrderOperation) destinationWorkOrder
						.getOperation(workOrderOperationMapper.getOperationID(operations));
				workOrderOperationMapper.map(operMappingActions, orderOperation);
				}
				
		}
	    }
	}
	return wasDeleted;
    }
    
    
    /**
     * This overload maps nothing and always reports that the order was not deleted; callers must
     * use the variant taking a message list.
     */
    public boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception{
		
		return false;
	}    
    
    /**
     * This method maps WorkOrderHeader.
     * 
     * @param workOrderType
     * 
     * @param workOrder
     * 
     * @param actionCode
     * 
     * @param messages
     */
    protected void mapOrderHeader(WorkOrderType workOrderType,
	    WorkOrder workOrder,
	    ActionCode actionCode,List<ProcessingMessage> messages) throws Exception {

	WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
	// The cast assumes every WorkOrder passed here is a WorkOrderImpl; any other implementation
	// throws ClassCastException.
	WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
	
    // Notes are added before properties, schedules and user fields; note handling never removes
    // existing notes.
    mapOrderNotes(workOrder, workOrderHeader, workOrderImpl);
    
    mapOrderProperties(workOrderType, workOrder);
    mapOrderSchedules(workOrderHeader, workOrder);
    
    mapOrderHeaderUCFs(actionCode, workOrderHeader, workOrderImpl);
    } 

    protected void mapOrderNotes(WorkOrder workOrder,
	    WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {

	// Make sure there is a note(s)
	if ( workOrderHeader.getNoteList()!= null 
		&& !workOrderHeader.getNoteList().isEmpty()){
		        
		Iterator<NoteType> iter = workOrderHeader.getNoteList().iterator();

		while ( iter.hasNext() ) {
		  NoteType noteType=  iter.next();
		  // Each non-empty note is appended as a new order note; an empty note instead resets the
		  // plain notes text to an empty string.
		  if(!StringUtils.isEmpty(noteType.getStringValue())){
			  
			  OrderNotes orderNotes = new OrderNotes();
			  orderNotes.setNoteText(noteType.getStringValue());
			  //Create the noteTypeDef 
			  NoteTypeDef noteTypeDef=null;
			  
			  // A note without a type is filed under the "Order Create" note type.
			  if ( StringUtils.isEmpty( noteType.getType() ) ) {
			      noteTypeDef = new NoteTypeDef( "Order Create" );  
			  } else {
			      noteTypeDef = new NoteTypeDef( noteType.getType() );  
			  }
	
			  orderNotes.setNoteTypeDef(noteTypeDef);				  
	
			  workOrder.addOrderNote(orderNotes);	
		  }
		  else{
		     workOrderImpl.setNotes("");
		  }
		}
	}      		

	}
    
    protected void mapOrderHeaderUCFs(ActionCode actionCode, WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) throws Exception {
	// User fields are mapped only when a user area is sent; without it nothing is cleared, even on
	// REPLACE.
	if (workOrderHeader.isSetUserArea()) {
	    
	    final WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
		    .getObjectFromAnyTypeByType(workOrderHeader.getUserArea(), WorkOrderHeaderUserAreaType.type);
	    logger.debug("workOrderHeaderUserAreaType == "+ workOrderHeaderUserAreaType);
	    if (workOrderHeaderUserAreaType != null && workOrderHeaderUserAreaType.isSetUserConfigurableFields()) {
		HashMap ucfList = oagiUtils.getUserConfigurableFields(workOrderHeaderUserAreaType
			.getUserConfigurableFields()); 

		// An empty field map skips all groups, so REPLACE does not clear any user field in that
		// case.
		if (ucfList.size() > 0) {
		    mapOrderHeaderPlanVarCharUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanFlagUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderVarCharUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderFlagUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanTextUCFs(actionCode, workOrderImpl, ucfList); 
		    mapOrderHeaderOrderTextUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanNumberUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderNumberUCFs(actionCode, workOrderImpl, ucfList);
		    // Date groups run last; each group handles only its own keys, so the order of groups
		    // does not change the result.
		    mapOrderHeaderPlanDateUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderDateUCFs(actionCode, workOrderImpl, ucfList);
		}
	    }
	}
    }
}
