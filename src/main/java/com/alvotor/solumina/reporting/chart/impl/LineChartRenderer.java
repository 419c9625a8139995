/*
 * Line-and-shape renderer that paints each point with the colour of the configured value interval
 * it falls in, otherwise with its series colour. Like the bar renderer, setPlot assigns series
 * colours and label layout once the plot and its dataset are known. Unlike it, a series with no
 * configured colour keeps JFreeChart's default paint, and a missing value skips the interval
 * lookup.
 */
package com.alvotor.solumina.reporting.chart.impl;

import java.awt.Color;
import java.awt.Paint;
import java.util.List;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.ui.TextAnchor;

public class LineChartRenderer extends LineAndShapeRenderer
{
  private static final long serialVersionUID = 1L;
  private LineChart chart;

  public LineChartRenderer(LineChart chart)
  {
    // Both connecting lines and point shapes are drawn.
    super(true, true);
    this.chart = chart;
  }

  public void setPlot(CategoryPlot plot)
  {
    super.setPlot(plot);
    CategoryDataset dataset = plot.getDataset();
    int cols = dataset.getRowCount();
    for (int i = 0; i < cols; i++)
    {
      Color c = chart.getColorForSeries((String) dataset.getRowKey(i));
      // A null colour leaves that series on the library's default paint.
      if (c != null)
        setSeriesPaint(i, c);
    }

    setBaseItemLabelsVisible(true);

    ItemLabelPosition p = new ItemLabelPosition(ItemLabelAnchor.INSIDE12, TextAnchor.CENTER_RIGHT,
        TextAnchor.CENTER_RIGHT, -Math.PI / 2);
    setBasePositiveItemLabelPosition(p);

    CategoryAxis domainAxis = plot.getDomainAxis();
    domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
  }

  public Paint getItemPaint(int row, int column)
  {
    CategoryDataset ds = getPlot().getDataset();
    String rowKey = (String) ds.getRowKey(row);
    String colKey = (String) ds.getColumnKey(column);
    // Null when the series has no value for this category, which is then painted with the series
    // colour.
    Number num = ds.getValue(rowKey, colKey);
    if (num != null)
    {
      double value = num.doubleValue();
      List intervals = chart.getIntervals();
      for (int i = 0; i < intervals.size(); i++)
      {
        Interval iv = (Interval) intervals.get(i);
        // Bounds are inclusive and intervals are tried in order, so the first match wins.
        if (value >= iv.getStart() && value <= iv.getEnd())
          return iv.getColor();
      }
    }
    return super.getItemPaint(row, column);
  }
}
