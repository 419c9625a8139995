/*
 * Declares one operation that applies an array of mapping actions to a PO and may throw any
 * exception.
 */
package com.alvotor.solumina.execution.po.integration;

import com.alvotor.solumina.execution.po.PO;
import com.alvotor.solumina.integration.common.MappingAction;

public interface POLineMapper {
    
    public void map(MappingAction[] actions, PO po) throws Exception;

}
