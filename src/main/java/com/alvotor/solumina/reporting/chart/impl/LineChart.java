/*
 * A bar chart configuration drawn as a line chart, by routing the visitor to its line chart
 * builder.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;

public class LineChart extends BarChart
{
  public LineChart()
  {
  }

  public Object visitRenderer(ChartRendererVisitor visitor, ChartDataset data)
  {
    return visitor.createLineChart(this, data);
  }
}
