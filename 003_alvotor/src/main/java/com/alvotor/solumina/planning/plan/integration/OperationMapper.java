package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.planning.plan.Operation;

import org.openapplications.oagis.x9.OperationType;

public interface OperationMapper
{
    /**
     * Fills destOp from the XML operation and returns the resulting operation.
     */
    public Operation getOperation(OperationType operation, Operation destOp) throws Exception;
    
    public OperationType getOperationType(Operation operation);
    
    public void map(MappingAction[] actions, OperationType operation);
    
    /**
     * Applies the actions to the operation and returns whether mapping took place.
     */
    public boolean map(MappingAction[] actions, Operation operation) throws Exception; 
}
