/*
 * Bar renderer that paints each bar with the colour of the configured value interval its value
 * falls in, otherwise with its series colour. setPlot runs when the renderer is attached to a plot
 * and, reading the plot's dataset, assigns series colours from the chart, sets up rotated item
 * labels, tilts category labels and adds the chart's markers as range lines.
 */
package com.alvotor.solumina.reporting.chart.impl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.util.List;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.TextAnchor;

public class IntervalBarRenderer extends BarRenderer
{
  private BarChart chart;

  public IntervalBarRenderer(BarChart chart)
  {
    this.chart = chart;
    // Caps each bar at 7% of the available axis length, so sparse data does not give very wide
    // bars.
    setMaximumBarWidth(0.07);
  }

  public void setPlot(CategoryPlot plot)
  {
    super.setPlot(plot);
    CategoryDataset dataset = plot.getDataset();
    // Rows of a category dataset are series, so this counts series and the loop colours each
    // series index.
    int cols = dataset.getRowCount();
    for (int i = 0; i < cols; i++)
    {
      Color c = chart.getColorForSeries((String) dataset.getRowKey(i));
      setSeriesPaint(i, c);
    }

    setBaseItemLabelsVisible(true);

    // Value labels are turned a quarter turn and placed inside the top of the bar; the fallback
    // below puts them just above the bar when they do not fit inside.
    ItemLabelPosition p = new ItemLabelPosition(ItemLabelAnchor.INSIDE12, TextAnchor.CENTER_RIGHT,
        TextAnchor.CENTER_RIGHT, -Math.PI / 2);
    setBasePositiveItemLabelPosition(p);

    ItemLabelPosition p2 = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.CENTER_LEFT,
        TextAnchor.CENTER_LEFT, -Math.PI / 2);
    setPositiveItemLabelPositionFallback(p2);

    CategoryAxis domainAxis = plot.getDomainAxis();
    domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

    List markers = chart.getMarkers();
    for (int i = 0; i < markers.size(); i++)
    {
      ValueMarker marker = (ValueMarker) markers.get(i);
      // Converts the chart's own marker type to a JFreeChart range marker drawn with a 1-pixel
      // line.
      plot.addRangeMarker(new org.jfree.chart.plot.ValueMarker(marker.getValue(), marker.getColor(),
          new BasicStroke(1.0f)));
    }
  }

  public Paint getItemPaint(int row, int column)
  {
    CategoryDataset ds = getPlot().getDataset();
    String rowKey = (String) ds.getRowKey(row);
    String colKey = (String) ds.getColumnKey(column);
    double value = ds.getValue(rowKey, colKey).doubleValue();

    List intervals = chart.getIntervals();
    // Intervals are checked in list order with inclusive bounds, so the first match wins; with
    // intervals 0–50 and 50–100 a value of 50 takes the first interval's colour.
    for (int i = 0; i < intervals.size(); i++)
    {
      Interval iv = (Interval) intervals.get(i);
      if (value >= iv.getStart() && value <= iv.getEnd())
        return iv.getColor();
    }
    return super.getItemPaint(row, column);
  }
}
