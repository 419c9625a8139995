package com.alvotor.solumina.data;

import java.io.Serializable;

/**
 * Each row in a text data file.
 */
public class Row implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String columnValues[];

    /**
     * Leaves columnValues null; calling compare on such a row throws.
     */
    public Row()
    {
        // No-arg constructor for serialization
    }

    public Row(final String columnValues[])
    {
        this.columnValues = columnValues;
    }

    public String[] getColumnValues()
    {
        return columnValues;
    }

    public void setColumnValues(String[] columnValues)
    {
        this.columnValues = columnValues;
    }

    /**
     * Compares the values of this row against the values of another row on a column by column basis
     *
     * Each row has values on multiple columns. The columnIndexes array determines the order in which
     * the columns should be compared.
     *
     * @param other
     * @param columnIndexes
     * @return 0 if the rows are equal and negative or positive otherwise
     */
    public int compare(Row other, final int columnIndexes[])
    {
        // Columns are compared in the order listed in columnIndexes, and the first difference
        // decides. Both rows must hold every listed index.
        for (int i = 0;i < columnIndexes.length;i++)
        {
            String v1 = columnValues[columnIndexes[i]];
            String v2 = other.columnValues[columnIndexes[i]];
            // Identical references, including two nulls, count as equal and skip to the next
            // column.
            if (v1 != v2)
            {
                // Null sorts before any non-null value. For example, [null] against ["a"] gives
                // -1.
                if (v1 == null) return -1;
                if (v2 == null) return 1;
                int res = v1.compareTo(v2);
                if (res != 0) return res;
            }
        }
        return 0;
    }
}
