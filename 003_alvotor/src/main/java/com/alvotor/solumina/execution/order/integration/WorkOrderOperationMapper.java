package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.OperationID;

import org.openapplications.oagis.x9.OperationType;

/**
 * Contract for mapping work order operations to and from the OAGIS OperationType.
 */
public interface WorkOrderOperationMapper {
	/**
	 * hasSteps tells the mapper whether the operation carries steps, which can change the
	 * OperationType it produces.
	 */
	OperationType getOperationType(WorkOrderOperation workOrderOperation, WorkOrder shopOrder, boolean hasSteps);

	OperationID getOperationID(OperationType oper);

	boolean map(MappingAction[] actions, WorkOrderOperation operation) throws Exception;

	boolean mapOperationChange(MappingAction[] actions, WorkOrderOperation operation) throws Exception;

	/**
	 * Copies user-configurable field values from the OAGIS user area onto the operation, using the
	 * action code to decide how they apply.
	 */
	void mapOrderOperationUCFs(WorkOrderOperationUserAreaType operationUCFs, WorkOrderOperation pll, ActionCode action) throws Exception;
}
