package com.alvotor.solumina.sffnd.model;

import java.util.List;

public interface IModelDao {

    void save(Model record);

    Model select(String key);

    /**
     * Returns every row whose key matches regardless of case, so near-duplicates can be found
     * before insert.
     */
    List selectInsensitive(String key);

    void delete(Model key);
    
}
