/*
 * Maps production orders in both directions: in one, mapping actions fill an UpdateProductionOrder
 * document; in the other, inbound mapping actions are applied to a WorkOrder that the caller
 * supplies. It also reads the ERP order number from an XmlObject and maps fields from two
 * user-area types onto a work order.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.ProductionOrderReferenceUserAreaType;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

public interface ProductionOrderMapper {
	public void map(MappingAction[] outboundActions, UpdateProductionOrderDocument destinationDocument);
	public void mapOrderHoldStatusChange(MappingAction[] outboundActions, UpdateProductionOrderDocument destinationDocument);
	public String getOrderErpNumber(XmlObject xmlObject) throws MappingException;
	/**
	 * This overload of map is chosen by its second argument: a WorkOrder selects the inbound
	 * direction, and a document selects the outbound one.
	 */
	public void map(MappingAction[] inboundActions, WorkOrder dataBaseWorkOrder) throws Exception;
	public void mapWorkOrderUCFs(WorkOrder workOrder, WorkOrderHeaderUserAreaType workOrderHeaderUserArea, ProductionOrderReferenceUserAreaType productionOrderReferenceUserAreaType);
}
