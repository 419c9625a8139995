/*
 * Declares the mapping contract between OAGIS 9 XML documents and the work-order domain objects
 * WorkOrder, WorkOrderSplit and WorkOrderRequest. One group of methods takes a MappingAction
 * array, or a single action, together with a WorkOrder, split or request, and declares checked
 * exceptions. The other group pairs outbound actions with a SyncWorkOrderDocument,
 * ProcessSplitWIPDocument or ProcessProductionOrderDocument argument and returns void. Three
 * methods read identifiers from an untyped XmlObject, and getErpNumberFromXML reads one from a
 * WorkOrderType. Some variants also take a ProcessingMessage list that gathers messages during
 * mapping.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.WorkOrderSplit;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;

import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessProductionOrderDocument;
import org.openapplications.oagis.x9.ProcessSplitWIPDocument;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.WorkOrderType;

public interface WorkOrderMapper {

    String getParentOrderErpNumberForSplit(XmlObject xmlObject);

    void mapOrderSplitRequest(MappingAction[] outboundActions, ProcessSplitWIPDocument processSplitWIPDocument);

    void mapOrderSplitRequestReply(MappingAction[] actions, WorkOrderSplit workOrderSplit) throws MappingException;

    /**
     * Returns a typed OrderID from the untyped XmlObject and may throw MappingException, as
     * getRequestedOrderErpNumber also may.
     */
    OrderID getOrderId(XmlObject xmlObject) throws MappingException;

    boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception;

    void map(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument);

    String mapOrderCreateInfo(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception;

    void mapScheduleInfo(MappingAction[] inboundActions, WorkOrder destinationWorkOrder, List<ProcessingMessage> messageList) throws Exception;

    String getErpNumberFromXML(WorkOrderType workOrderType);

    boolean mapOrderChange(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception;
    
    void setOrderAlterationIndicator(MappingAction[] outboundActions, String alterationId, SyncWorkOrderDocument syncWorkOrderDocument);

    /**
     * This overload of map adds a ProcessingMessage list; the two-argument form takes no list.
     */
    boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception;

    void mapOrderInfo(MappingAction orderAction, WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception;

    void mapOrderOperationInfo(MappingAction orderAction, WorkOrder destinationWorkOrder, List<ProcessingMessage> operationMessages) throws Exception;

    void mapOrderRevisionDelta(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument);

	OrderID getRequestedOrderErpNumber(XmlObject xmlObject) throws MappingException;

	void mapOrderRequestReply(MappingAction actions, WorkOrderRequest workOrderRequest) throws MappingException, Exception ;

    void mapWorkOrderRequest(MappingAction[] outboundActions, ProcessProductionOrderDocument processProductionOrderDocument);
}
