/*
 * Stores chart states and a dashboard list. States are found by chart or by a parameter map, and
 * setChartService links the storage back to its service.
 */
package com.alvotor.solumina.reporting.chart;

import java.util.List;
import java.util.Map;

public interface ChartStateStorage {

    public void setChartService(ChartService service);

    public List getDashboardCharts();

    public void addToDashboard(ChartState state);

    public void removeFromDashboard(ChartState state);

    public ChartState getChartState(Chart chart);

    public ChartState getChartState(Map parameters);
}
