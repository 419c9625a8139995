/*
 * Writes a planning Position out as an OAGIS inventory allocation; only this outbound direction is
 * declared.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.plan.Position;

import org.openapplications.oagis.x9.InventoryAllocationType;

public interface PositionMapper
{
    public InventoryAllocationType getInventoryAllocationType(Position position);

}
