/*
 * Renders charts as PNG images with JFreeChart through a visitor: renderChart asks the chart to
 * visit this renderer, and the chart calls back the builder for its type (bar, line, meter or
 * pie). Each builder turns the dataset rows into a JFreeChart dataset and styles the plot. The
 * result is written as PNG at the requested size while a JFreeChartInfo collects the drawn
 * entities and is returned to the caller. The category and pie builders read the dataset cursor
 * forward from where it stands, while the meter builder rewinds it first.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartInfo;
import com.alvotor.solumina.reporting.chart.ChartRenderer;
import com.alvotor.solumina.reporting.chart.ChartRow;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.text.AttributedString;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.labels.StandardCategoryToolTipGenerator;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DialShape;
import org.jfree.chart.plot.MeterInterval;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.Range;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.PieDataset;

public class JFreeChartRenderer implements ChartRenderer, ChartRendererVisitor
{
  public JFreeChartRenderer()
  {
  }

  public String getContentType()
  {
    return "image/png";
  }

  public String getName()
  {
    return "png";
  }

  public ChartInfo renderChart(OutputStream out, Chart chart, ChartDataset data, int width, int height) throws IOException
  {
    // The chart must be an AbstractChart, since only it offers the visitor dispatch; any other
    // Chart implementation fails this cast.
    AbstractChart acd = (AbstractChart) chart;
    JFreeChart jChart = (JFreeChart) acd.visitRenderer(this, data);
    JFreeChartInfo info = new JFreeChartInfo();
    ChartUtilities.writeChartAsPNG(out, jChart, width, height, info.getInfo());
    return info;
  }

  /**
   * Keeps hue and brightness but fixes saturation at one half; pure red (255, 0, 0) becomes about
   * (255, 128, 128).
   */
  private static Color getPastelColor(Color c)
  {
    float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    return Color.getHSBColor(hsb[0], 0.5f, hsb[2]);
  }

  private CategoryDataset createCategoryDataset(ChartDataset cd)
  {
    DefaultCategoryDataset ds = new DefaultCategoryDataset();
    // Consumes rows from the current cursor position to the end; each row sets the value at its
    // series and category, so a repeated pair replaces the earlier value.
    while (cd.hasNextRow())
    {
      ChartRow row = cd.nextRow();
      ds.addValue(row.getValue(), row.getSeriesId(), row.getCategoryId());
    }
    return ds;
  }

  public Object createBarChart(BarChart chart, ChartDataset ds)
  {
    CategoryDataset dataset = createCategoryDataset(ds);
    // No title is drawn; the last two flags turn on tooltips and URL generation.
    JFreeChart jc = ChartFactory.createBarChart(null, chart.getCategoryAxisLabel(), chart.getValueAxisLabel(), dataset,
        chart.isHorizontal() ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, chart.isShowLegend(), true, true);
    LegendTitle legend = jc.getLegend();
    if (legend != null)
      legend.setPosition(chart.getLegendEdge());
    CategoryPlot plot = jc.getCategoryPlot();
    plot.setOutlineVisible(false);

    // Setting the renderer makes the plot call its setPlot, which reads the dataset, so the
    // dataset must already be in the plot, as it is here.
    plot.setRenderer(new IntervalBarRenderer(chart));
    // In the pattern {0} is the series, {1} the category and {2} the value; the series is left out
    // when the query has no series column.
    plot.getRenderer().setBaseToolTipGenerator(
        new StandardCategoryToolTipGenerator(chart.getQuery().getSeriesColumn() == null ? "{1} = {2}" : "{0} {1} = {2}", NumberFormat
            .getInstance()));

    plot.setBackgroundPaint(Color.white);

    return jc;
  }

  /**
   * Rewinds and takes only the first row's value; an empty dataset gives 0.0.
   */
  private static double getValue(ChartDataset ds)
  {
    ds.beforeFirstRow();
    if (ds.hasNextRow())
      return ds.nextRow().getValue().doubleValue();

    return 0.0;
  }

  public Object createMeterChart(MeterChart chart, ChartDataset ds)
  {
    MeterPlot plot = new MeterPlot();
    plot.setDataset(new DefaultValueDataset(getValue(ds)));
    JFreeChart jc = new JFreeChart(plot);
    jc.setBorderVisible(false);
    jc.setBackgroundPaint(Color.white);
    plot.setUnits(chart.getUnits());
    plot.setNeedlePaint(Color.BLACK);
    plot.setTickPaint(Color.GRAY);
    plot.setValuePaint(Color.BLACK);
    plot.setDrawBorder(false);
    plot.setDialBackgroundPaint(Color.WHITE);
    plot.setBackgroundPaint(Color.WHITE);
    plot.setDialShape(DialShape.PIE);
    plot.setMeterAngle(chart.getMeterAngle());
    plot.setRange(new Range(chart.getLowerBound(), chart.getUpperBound()));

    plot.setBackgroundPaint(Color.white);

    List intervals = chart.getIntervals();
    if (intervals != null)
    {
      Iterator it = intervals.iterator();
      while (it.hasNext())
      {
        Interval ci = (Interval) it.next();
        // Each band is outlined in grey with a 3-pixel line and filled with a paler shade of the
        // interval's colour.
        MeterInterval mi = new MeterInterval(ci.getName(), new Range(ci.getStart(), ci.getEnd()), Color.GRAY, new BasicStroke(3.0f),
            getPastelColor(ci.getColor()));
        plot.addInterval(mi);
      }
    }

    return jc;
  }

  public Object createLineChart(LineChart chart, ChartDataset ds)
  {
    CategoryDataset dataset = createCategoryDataset(ds);

    JFreeChart jc = ChartFactory.createLineChart(null, chart.getCategoryAxisLabel(), chart.getValueAxisLabel(), dataset,
        chart.isHorizontal() ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, chart.isShowLegend(), true, true);

    LegendTitle legend = jc.getLegend();
    if (legend != null)
      legend.setPosition(chart.getLegendEdge());

    // As with bars, the new renderer reads the plot's dataset when attached.
    jc.getCategoryPlot().setRenderer(new LineChartRenderer(chart));

    CategoryPlot plot = jc.getCategoryPlot();
    plot.setOutlineVisible(false);
    plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
    plot.setDomainGridlinesVisible(true);
    plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
    plot.setRangeGridlinesVisible(true);

    plot.getRenderer().setBaseToolTipGenerator(
        new StandardCategoryToolTipGenerator(chart.getQuery().getSeriesColumn() == null ? "{1} = {2}" : "{0} {1} = {2}", NumberFormat
            .getInstance()));

    plot.setBackgroundPaint(Color.white);

    return jc;
  }

  private PieDataset createPieDataset(ChartDataset cd)
  {
    DefaultPieDataset ds = new DefaultPieDataset();
    while (cd.hasNextRow())
    {
      ChartRow row = cd.nextRow();
      // A pie is keyed by category only, so series are ignored and a repeated category keeps its
      // last value.
      ds.setValue(row.getCategoryId(), row.getValue());
    }
    return ds;
  }

  public Object createPieChart(PieChart chart, ChartDataset ds)
  {
    PieDataset dataset = createPieDataset(ds);
    JFreeChart jc = ChartFactory.createPieChart3D(null, dataset, true, true, true);
    LegendTitle legend = jc.getLegend();
    if (legend != null)
      legend.setPosition(chart.getLegendEdge());
    PiePlot plot = (PiePlot) jc.getPlot();
    // Section labels show the raw value; returning null for the attributed form leaves the plain
    // string in use.
    plot.setLabelGenerator(new PieSectionLabelGenerator()
    {
      public AttributedString generateAttributedSectionLabel(PieDataset dataset, Comparable key)
      {
        return null;
      }

      public String generateSectionLabel(PieDataset ds, Comparable key)
      {
        return "" + ds.getValue(key);
      }
    });

    // Tooltips show the section key and its share as a percentage with two decimals.
    plot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} = {2}", new DecimalFormat("0"), new DecimalFormat("0.00%")));

    plot.setOutlineVisible(false);
    // Angles are in degrees, so the first slice starts at 290.
    plot.setStartAngle(290.0);

    // Draws the pie half transparent.
    plot.setForegroundAlpha(0.5f);
    plot.setNoDataMessage("No data to display");
    plot.setBackgroundPaint(Color.white);

    return jc;
  }
}
