package com.alvotor.solumina.sffnd.processtype;

import java.util.List;

public interface IProcessTypeDao {

    void save(ProcessType processType);

    /**
     * Looks up one process type by its key value.
     */
    ProcessType select(String processType);

    /**
     * Returns a raw List of the matches found by a case-insensitive lookup on the key; more than
     * one entry is possible.
     */
    List selectInsensitive(String processType);

    void delete(ProcessType processType);
}
