/*
 * Converts part data collections both ways between the planning model and OAGIS inventory
 * allocations; reading from XML may throw a checked exception.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.plan.PartDataCollection;

import org.openapplications.oagis.x9.InventoryAllocationType;

public interface PartsDatColMapper
{
    public PartDataCollection getPartsDatCol(InventoryAllocationType invAllocTypeXml) throws Exception;
    
    public InventoryAllocationType getInventoryAllocationType(PartDataCollection comp);
}
