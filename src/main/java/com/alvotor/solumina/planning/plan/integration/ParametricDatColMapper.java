/*
 * Converts parametric data collections both ways between the planning model and two XML forms: an
 * operation-level one and a plain DataCollectionType.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.oagis.DataCollectionType;
import com.alvotor.solumina.oagis.OperationDataCollectionType;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;

public interface ParametricDatColMapper
{
    public ParametricDataCollection getParametricDatCol(OperationDataCollectionType operDatColXml);
    
    public OperationDataCollectionType getOperationDataCollectionType(ParametricDataCollection datCol);
    
    /**
     * Only reading from the plain XML form declares a checked exception; the operation-level
     * reader does not.
     */
    public ParametricDataCollection getParametricDatCol(DataCollectionType datColXml) throws Exception;
    
    public DataCollectionType getDataCollectionType(ParametricDataCollection datCol);
}
