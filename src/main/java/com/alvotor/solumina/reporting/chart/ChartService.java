/*
 * Entry point for charts: it lists top-level charts, looks up charts and renderers by name, and
 * holds the state storage.
 */
package com.alvotor.solumina.reporting.chart;

import java.util.List;

public interface ChartService {

    public List getHighLevelCharts();

    public Chart getChart(String chartName);

    public ChartRenderer getRenderer(String renderer);
    
    public ChartStateStorage getStateStorage();

    public void setStateStorage(ChartStateStorage stateStorage);

}
