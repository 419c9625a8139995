package com.alvotor.solumina.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data set with export information.
 */
public class DataSet implements Serializable
{
    /**
     * Bump this value if the serialized fields change, so that older serialized forms are
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    private String header;
    private ArrayList<TableData> referenceData;
    private ArrayList<TableData> entityData;

    public DataSet()
    {
        // Both lists start empty and non-null, so the lookup and replace methods never see a null
        // list unless a setter passes one.
        entityData = new ArrayList<>();
        referenceData = new ArrayList<>();
    }
    public String getHeader()
    {
        return header;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }
    
    /**
     * For all tables having no data, remove them.
     */
    public void removeEmptyData()
    {
        // Entries with null or empty rows are removed. The index steps back after each removal so
        // the element that shifts into slot i is also checked.
        for (int i = 0;i < entityData.size();i++)
        {
            TableData td = entityData.get(i);
            if (td.getRows() == null || td.getRows().size() == 0)
            {
                entityData.remove(i);
                i--;
            }
        }
        for (int i = 0;i < referenceData.size();i++)
        {
            TableData td = referenceData.get(i);
            if (td.getRows() == null || td.getRows().size() == 0)
            {
                referenceData.remove(i);
                i--;
            }
        }
    }

    public ArrayList<TableData> getReferenceData()
    {
        return referenceData;
    }

    public void setReferenceData(ArrayList<TableData> referenceData)
    {
        this.referenceData = referenceData;
    }

    public ArrayList<TableData> getEntityData()
    {
        return entityData;
    }

    public void setEntityData(ArrayList<TableData> entityData)
    {
        this.entityData = entityData;
    }
    /**
     * Looks for the given tablename in all the defined entities and references.
     * 
     * @param tableName - name to give to the table.
     */
    public TableData findTableData(String tableName)
    {
        for (TableData td: entityData)
        {
            // Table names match case-insensitively, and entity tables are searched before
            // reference tables. A table with a null name throws here.
            if (td.getTableName().equalsIgnoreCase(tableName)) return td;
        }
        for (TableData td: referenceData)
        {
            if (td.getTableName().equalsIgnoreCase(tableName)) return td;
        }
        return null;
    }
    /**
     * Looks for the given table in the stored entities. If not found
     * creates it and returns a new object.
     * 
     * @param tableName - name to give to the table.
     * @param keyColumnNames - array of the name of entity key columns.
     */
    public TableData getEntityData(String tableName, String [] keyColumnNames)
    {
        // Finds a table by case-insensitive name, adding a new one if absent. An existing table
        // keeps its original key columns even if keyColumnNames differ.
        for (TableData td: entityData)
        {
            if (td.getTableName().equalsIgnoreCase(tableName)) return td;
        }
        TableData td = new TableData(tableName,keyColumnNames);
        entityData.add(td);
        return td;
    }
    /**
     * Looks for the given table in the stored references. If not found
     * creates it and returns a new object.
     * 
     * @param tableName - name to give to the table.
     * @param keyColumnNames - array of the name of entity key columns.
     */
    public TableData getReferenceData(String tableName, String [] keyColumnNames)
    {
        // Same rule as getEntityData, but for the reference list, which is separate; the same name
        // can exist in both lists.
        for (TableData td: referenceData)
        {
            if (td.getTableName().equalsIgnoreCase(tableName)) return td;
        }
        TableData td = new TableData(tableName,keyColumnNames);
        referenceData.add(td);
        return td;
    }
    
    /**
     * Replaces the values of the given column containing the given old value.
     * 
     * @param columnName - column name.
     * @param oldValue - old value. If null, will replace empty values.
     * @param newValue - new value.
     * @return - true if performed any update.
     */
    public boolean replaceValue(String columnName, String oldValue, String newValue)
    {
        boolean changed = false;
        // Every table is visited with no early exit, so all matches get replaced. The result is
        // true if any single table changed.
        for (TableData td: entityData)
        {
        	boolean res = td.replaceValue(columnName,oldValue,newValue);
        	if (res) changed = true;
        }
        for (TableData td: referenceData)
        {
        	boolean res = td.replaceValue(columnName,oldValue,newValue);
        	if (res) changed = true;
        }
        return changed;
    }
    /**
     * Replaces the values of the given column containing the given old value.
     * 
     * @param columnName - column name.
     * @param newValue - new value.
     * @return - true if performed any update.
     */
    public boolean replaceValues(String columnName, String newValue)
    {
        boolean changed = false;
        // Applies the new value to the named column in every table across both lists.
        for (TableData td: entityData)
        {
        	boolean res = td.replaceValues(columnName,newValue);
        	if (res) changed = true;
        }
        for (TableData td: referenceData)
        {
        	boolean res = td.replaceValues(columnName,newValue);
        	if (res) changed = true;
        }
        return changed;
    }
    
    /**
     * Deletes from the data any rows where the given column has the given value.
     * 
     * @param columnName - column to check.
     * @param value - value to look for.
     * @return - true if any rows were deleted.
     */
    public boolean deleteRows(String columnName, String value)
    {
        boolean changed = false;
        // Deletion runs through every table in both lists. Tables left with no rows stay in the
        // lists until removeEmptyData is called.
        for (TableData td: entityData)
        {
        	boolean res = td.deleteRows(columnName,value);
        	if (res) changed = true;
        }
        for (TableData td: referenceData)
        {
        	boolean res = td.deleteRows(columnName,value);
        	if (res) changed = true;
        }
        return changed;
    }
    
    /**
     * Replaces text in the column values.
     * 
     * @param columnName - column name. If null, will always replace regardless of column.
     * @param oldValue - old value.
     * @param newValue - new value.
     * @return - true if performed any update.
     */
    public boolean replaceInText(String columnName, String oldValue, String newValue)
    {
        // The per-table replaceInText applies the null-column rule described above.
        boolean changed = false;
        for (TableData td: entityData)
        {
        	boolean res = td.replaceInText(columnName,oldValue,newValue);
        	if (res) changed = true;
        }
        for (TableData td: referenceData)
        {
        	boolean res = td.replaceInText(columnName,oldValue,newValue);
        	if (res) changed = true;
        }
        return changed;
    }
}
