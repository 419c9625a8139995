package com.alvotor.solumina.sffnd.model;

import java.util.List;

public interface IModelDao {

    void save(Model record);

    Model select(String modelId);

    /**
     * Returns every row whose model matches modelId regardless of case, so near-duplicates can be
     * found before insert.
     */
    List selectInsensitive(String modelId);

    void delete(Model key);
    
}
