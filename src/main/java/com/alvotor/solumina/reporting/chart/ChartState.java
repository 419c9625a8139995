/*
 * Holds one viewing of a chart: its parameters as Properties, current page and page size, width
 * and height, the owning service, and a way to create its dataset.
 */
package com.alvotor.solumina.reporting.chart;

import java.util.Properties;

public interface ChartState {

    public Chart getChart();

    public ChartService getChartService();

    public ChartDataset createDataset();

    public String getParametersDescription();

    public Properties getParameters();

    public void setParameters(Properties parameters);

    public int getPageSize();

    public void setPageSize(int pageSize);

    public int getCurrentPage();

    public void setCurrentPage(int currentPage);

    public int getWidth();

    public void setWidth(int width);

    public int getHeight();

    public void setHeight(int height);

}
