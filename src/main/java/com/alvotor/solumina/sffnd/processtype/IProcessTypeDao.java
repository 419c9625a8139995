/*
 * Declares the data access operations that store, look up by process id and remove ProcessType
 * records.
 */
package com.alvotor.solumina.sffnd.processtype;

import java.util.List;

public interface IProcessTypeDao {

    void save(ProcessType record);

    ProcessType select(String processId);

    List selectInsensitive(String processId);

    void delete(ProcessType key);
}
