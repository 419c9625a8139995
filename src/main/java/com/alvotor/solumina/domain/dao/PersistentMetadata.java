package com.alvotor.solumina.domain.dao;

import java.util.Set;

public interface PersistentMetadata {

    /**
     * Check that class is a persistant class
     */
    public boolean isEntityClass(Class cls);

    /**
     * Get name of column corresponding to specified persistent property
     */
    public String getColumnName(Object base, String propertyName);

    /**
     * Return a table name to which a given persistent class is mapped.
     */
    public String getTableName(Class entityClass);

    /**
     * Return array of persistent properties of the specified class.
     */
    public String[] getPersistentProperties(Class entityClass);

    /**
     * Return a identifier property name for a given persistent class.
     */
    public String getIdentifierPropertyName(Class entityClass);

    /**
     * Return synchronized tables.
     */
    public Set getSynchronizedTables(Class entityClass);

    /**
     * Find the class for the specified abbreviated or fully qualified class name
     */
    public Class findEntityClass(String name);
}
