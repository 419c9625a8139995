/*
 * Declares three reads keyed by OperationTypeId, returning an OperType, its OperTypeDef
 * definition, or a boolean existence result.
 */
package com.alvotor.solumina.systemadmin.opertype;

import com.alvotor.solumina.sffnd.domain.OperTypeDef;

public interface OperTypeApplicationDao {

  OperType loadOperTypeInfo(OperationTypeId operationTypeId);

  OperTypeDef loadOperTypeDefinitionInfo(OperationTypeId operationTypeId);

  boolean isExistingOperType(OperationTypeId operationTypeId);
}
