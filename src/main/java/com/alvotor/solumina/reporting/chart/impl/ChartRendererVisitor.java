/*
 * Builds a rendered object for each chart type, with one create method per type; each chart's
 * visitRenderer picks the method, and the implementation decides what the returned object is.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;

public interface ChartRendererVisitor {

   public Object createMeterChart(MeterChart chart, ChartDataset ds);

   public Object createBarChart(BarChart chart, ChartDataset ds);

   public Object createLineChart(LineChart chart, ChartDataset ds);

   public Object createPieChart(PieChart chart, ChartDataset ds);

}
