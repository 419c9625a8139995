/*
 * A standalone contract, not a MessageProcessor, for creating a work order from a WorkOrder and
 * its order mapping action, given a list of ProcessingMessage objects; any exception may escape.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public interface WOIssueNewTransactionMessageProcessor {
	public void createWorkOrder(List<ProcessingMessage> messageList, WorkOrder workOrder, MappingAction orderAction) throws Exception;
}
