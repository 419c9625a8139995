package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;

/**
 * One create method per concrete chart type; each chart's visitRenderer chooses which one to call.
 */
public interface ChartRendererVisitor {

   public Object createMeterChart(MeterChart meterChart, ChartDataset data);

   public Object createBarChart(BarChart barChart, ChartDataset data);

   public Object createLineChart(LineChart lineChart, ChartDataset data);

   public Object createPieChart(PieChart pieChart, ChartDataset data);

}
