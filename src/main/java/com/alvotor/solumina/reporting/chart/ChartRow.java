package com.alvotor.solumina.reporting.chart;

import java.io.Serializable;

/**
 * One dataset row: category, series and value, plus the raw values of every column.
 */
public class ChartRow implements Serializable {

    private static final long serialVersionUID = 1L;

    private Comparable categoryId;

    private Comparable seriesId;

    private Number value;

    private ChartDataset dataset;

    private Object[] values;

    /**
     * allColumnValues is stored as given and must line up by index with dataset.getColumns().
     */
    public ChartRow(Comparable categoryId, Comparable seriesId, Number value, ChartDataset dataset, Object[] allColumnValues) {
        this.categoryId = categoryId;
        this.seriesId = seriesId;
        this.value = value;
        this.dataset = dataset;
        this.values = allColumnValues;
    }

    public Number getValue() {
        return value;
    }

    public Comparable getSeriesId() {
        return seriesId;
    }

    public Comparable getCategoryId() {
        return categoryId;
    }

    /**
     * Columns come from the dataset on every call, so the dataset must not be null.
     */
    public ChartDatasetColumn[] getColumns() {
        return dataset.getColumns();
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Object[] getValues() {
        return values;
    }


    /**
     * Get the value from this row for this column
     * @param column
     * @return null if not found
     */
    public Object getValue(ChartDatasetColumn column) {
        // Lookup is linear; the first matching column wins, so duplicates shadow later ones.
        ChartDatasetColumn[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(column)) {
                // Assumes values has at least as many entries as columns, or this throws.
                return values[i];
            }
        }
        return null;
    }

    /**
     * Get the value from this row for this column
     * @param columnName
     * @return null if not found
     */
    public Object getValue(String columnName) {
        ChartDatasetColumn[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            // Names are compared case-sensitively; a null column name throws here.
            if (columns[i].getName().equals(columnName)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Get the value for the columnName as a String.
     * @param columnName
     * @return null if not found
     */
    public String getStringValue(String columnName) {
        ChartDatasetColumn[] columns = getColumns();
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].getName().equals(columnName)) {
                // Null values stay null rather than being passed to convertToString.
                if (values[i] != null) {
                    return columns[i].convertToString(values[i]);
                } else {
                    return null;
                }
            }
        }
        // null is returned both for a missing column and for a null value.
        return null;
    }

    public ChartDataset getDataset() {
        return dataset;
    }

}
