/*
 * Builds a dataset from a chart state and names the series, value and category columns; the series
 * column is an Integer, so it can be null.
 */
package com.alvotor.solumina.reporting.chart;

import java.util.List;

public interface ChartDatasetQuery {
	public ChartDataset createDataset(ChartState state);
	
	public List getParameters();

	public boolean hasParameter(String paramName);
	
	public List getColumns();

	public Integer getSeriesColumn();
	
	public int getValueColumn();
	
	public int getCategoryColumn();
}
