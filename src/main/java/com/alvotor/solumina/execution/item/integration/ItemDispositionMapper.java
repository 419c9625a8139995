/*
 * Maps an array of outbound MappingActions into an OAGIS ProcessInventoryConsumption document;
 * since map returns nothing, results land in the document passed in.
 */
package com.alvotor.solumina.execution.item.integration;

import com.alvotor.solumina.integration.common.MappingAction;

import org.openapplications.oagis.x9.ProcessInventoryConsumptionDocument;

public interface ItemDispositionMapper {
	public void map(MappingAction[] outboundActions,ProcessInventoryConsumptionDocument processInventoryConsumptionDocument);
}
