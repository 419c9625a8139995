/*
 * Wraps a replaceable ChartState and builds its dataset lazily, caching it against a string key
 * made from the current parameters. getParameters adds the current page number under "pn" to the
 * state's parameter map. getDataset turns that map into a key and rebuilds only when the key
 * differs from the last one. setParameters swaps in a state looked up from the chart service's
 * state storage, so any later change of parameters, page or state shows up on the next getDataset
 * call.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.util.Map;

/**
 * Contains complete chart state data and ensures that all its chart-specific components
 * exist within a single model instance.
 *
 */
public class ChartDataHolder implements DashboardConstants
{
	private ChartState chartState;
	private String 	   cacheKey;
	private ChartDataset cachedChartDataset;
	
	public ChartDataHolder(ChartState chartState)
	{
		this.chartState = chartState;	
	}
	
	public Chart getChart()
	{
		return chartState.getChart();
	}
	
	public ChartService getChartService()
	{
		return chartState.getChartService();
	}
	
	
	public ChartState getChartState()
	{
		return chartState;
	}
	
	public void setChartState(ChartState chartState)
	{
		this.chartState = chartState;
	}
	
	public Map getParameters()
	{
		ChartState chartState = getChartState();
		Map params = chartState.getParameters();
		// The page number is part of the map, so a page change alters the cache key and forces a
		// new dataset.
		params.put("pn", String.valueOf(chartState.getCurrentPage()));
		return params;
	}
	
	public void setParameters(Map parameters)
	{
		// The new state comes from storage, keyed by the given parameters. The cached dataset is
		// kept and is rebuilt only if the new state's parameters yield a different key.
		ChartState state = chartState.getChartService().getStateStorage().getChartState(parameters);
		setChartState(state);
	}
	
	public ChartDataset getDataset()
	{
		Map params = getParameters();
		// The key is the string form of the whole parameter map; for example, moving from page 0
		// to page 1 changes the pn entry, so the string differs and createDataset runs.
		String ck = params.toString();
		// rebuild the dataset only when the parameters have changed
		if (cachedChartDataset == null || !ck.equals(cacheKey))
		{
			cacheKey = ck;
			cachedChartDataset = chartState.createDataset();
		}
		return cachedChartDataset;
	}
}
