/*
 * Converts tool data collections both ways between the planning model and OAGIS tool allocations;
 * reading from XML may throw a checked exception.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.planning.plan.ToolDataCollection;

import org.openapplications.oagis.x9.ToolAllocationType;

public interface ToolsDatColMapper
{
    public ToolDataCollection getToolsDatCol(ToolAllocationType toolAllocTypeXml) throws Exception;
    
    public ToolAllocationType getToolAllocationType(ToolDataCollection tool);
}
