package com.alvotor.solumina.reporting.chart;

import java.util.List;
import java.util.Map;

public interface ChartStateStorage {

    /**
     * Back reference to the service that owns this storage.
     */
    public void setChartService(ChartService chartService);

    public List getDashboardCharts();

    public void addToDashboard(ChartState chartState);

    public void removeFromDashboard(ChartState chartState);

    public ChartState getChartState(Chart chart);

    /**
     * Looks up or builds a chart state from request-style parameters.
     */
    public ChartState getChartState(Map parameterMap);
}
