/*
 * Declares how mapping actions are written into an outbound UpdateConfirmWIP document, with
 * separate entry points for operation hold-status changes and operation unit-status changes.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.MappingAction;

import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;

public interface ConfirmWIPMapper {
	public void map(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument);
	public void mapOperationHoldStatusChange(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument);
	public void mapOperationUnitStatusChange(MappingAction[] outboundActions, UpdateConfirmWIPDocument destinationDocument);
}
