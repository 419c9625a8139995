/*
 * Describes one dataset column: its name, label and sort order, plus converters from raw values to
 * text or numbers.
 */
package com.alvotor.solumina.reporting.chart;

public interface ChartDatasetColumn {

    public String getName();

    public String getLabel();

    public String convertToString(Object value);

    public Number convertToNumber(Object value);

    public Integer getSortOrder();
}
