/*
 * Persistence contract for OperationType records, with the same four methods as IModelDao.
 */
package com.alvotor.solumina.sffnd.opertype;

import java.util.List;

public interface IOperationTypeDao {

    void save(OperationType record);

    OperationType select(String operationTypeId);

    List selectInsensitive(String operationTypeId);

    void delete(OperationType key);

}
