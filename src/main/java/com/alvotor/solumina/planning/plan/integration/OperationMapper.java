package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.planning.plan.Operation;

import org.openapplications.oagis.x9.OperationType;

public interface OperationMapper
{
    /**
     * Fills operation from the XML operation and returns the resulting operation.
     */
    public Operation getOperation(OperationType operXml, Operation operation) throws Exception;
    
    public OperationType getOperationType(Operation oper);
    
    public void map(MappingAction[] outboundActions, OperationType operXml);
    
    /**
     * Applies the actions to the destination operation and returns true when one of them is a delete.
     */
    public boolean map(MappingAction[] inboundActions, Operation destinationOperation) throws Exception; 
}
