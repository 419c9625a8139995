/*
 * Declares conversion between a WorkOrderOperation, in the context of its WorkOrder, and the OAGIS
 * OperationType, including reading an OperationID back from an OperationType.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.OperationID;

import org.openapplications.oagis.x9.OperationType;

public interface WorkOrderOperationMapper {
	/**
	 * addAliasPart asks for the order's alias part allocation, which is added only for an
	 * MRO-Upgrade order.
	 */
	OperationType getOperationType(WorkOrderOperation orderOperation, WorkOrder workOrder, boolean addAliasPart);

	OperationID getOperationID(OperationType operationType);

	boolean map(MappingAction[] inboundActions, WorkOrderOperation orderOperation) throws Exception;

	boolean mapOperationChange(MappingAction[] inboundActions, WorkOrderOperation orderOperation) throws Exception;

	/**
	 * Unlike map and mapOperationChange, this takes one user-area object and an ActionCode rather
	 * than an action array, and returns nothing.
	 */
	void mapOrderOperationUCFs(WorkOrderOperationUserAreaType workOrderOperationUserArea, WorkOrderOperation operation, ActionCode actionCode) throws Exception;
}
