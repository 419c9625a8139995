package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.integration.common.MappingAction;

import org.openapplications.oagis.x9.UpdateConfirmWIPDocument;

/**
 * Maps outgoing work-in-progress changes into an UpdateConfirmWIP document that the caller
 * supplies and that is filled in place.
 */
public interface ConfirmWIPMapper {
	public void map(MappingAction[] actions, UpdateConfirmWIPDocument doc);
	public void mapOperationHoldStatusChange(MappingAction[] acts, UpdateConfirmWIPDocument doc);
	public void mapOperationUnitStatusChange(MappingAction[] acts, UpdateConfirmWIPDocument doc);
}
