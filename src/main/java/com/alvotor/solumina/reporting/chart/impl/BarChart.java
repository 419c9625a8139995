/*
 * Bar chart configuration on top of PieChart: axis labels, colours per series with a wildcard
 * fallback, horizontal orientation, markers and a data range. Rendering goes through the visitor's
 * createBarChart. When no value-axis label is set, it is taken from the query's value column.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataRange;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarChart extends PieChart {

   /**
    * Key in seriesColors whose colour applies to any series that has no entry of its own.
    */
   private static final String ALL_SERIES = "*";

   private String categoryAxisLabel;

   private String valueAxisLabel;

   // Series -> Color
   private Map seriesColors = new HashMap();

   private boolean horizontal;

   /**
    * Raw list of markers, kept as given; setMarkers replaces the list.
    */
   private List markers = new ArrayList();

   private ChartDataRange dataRange;

   public Object

         visitRenderer(ChartRendererVisitor visitor, ChartDataset data) {

      return visitor.createBarChart(this, data);

   }

   public String getCategoryAxisLabel() {

      return categoryAxisLabel;

   }

   public void setCategoryAxisLabel(String categoryAxisLabel) {

      this.categoryAxisLabel = categoryAxisLabel;

   }

   /**
    * Without an explicit label, uses the label of the query column at the value-column index; e.g.
    * valueColumn 2 reads columns.get(2).getLabel(). The query must be set and the index must be
    * inside the column list.
    */
   public String getValueAxisLabel() {

      int i = getQuery().getValueColumn();

      List columns = getQuery().getColumns();

      return valueAxisLabel == null ? ((ChartDatasetColumn) columns.get(i)).getLabel() : valueAxisLabel;

   }


   public void setValueAxisLabel(String valueAxisLabel) {

      this.valueAxisLabel = valueAxisLabel;

   }


   /**
    * Looks up the exact series id first, then the "*" entry; returns null if neither has a colour.
    */
   public Color getColorForSeries(String columnId) {

      Color c = (Color) seriesColors.get(columnId);

      if (c == null) {

         c = (Color) seriesColors.get(ALL_SERIES);

      }

      return c;

   }

   public void setColorForSeries(String series, Color c) {

      this.seriesColors.put(series, c);

   }


   /**
    * Replaces the whole map, so colours added earlier with setColorForSeries are lost, and later
    * setColorForSeries calls write into the map passed here.
    */
   public void setSeriesColors(Map colors) {

      seriesColors = colors;

   }


   public boolean isHorizontal() {

      return horizontal;

   }

   public void setHorizontal(boolean horizontal) {

      this.horizontal = horizontal;

   }

   public List getMarkers() {

      return markers;

   }

   public void setMarkers(List markers) {

      this.markers = markers;

   }

   public ChartDataRange getDataRange() {

      return dataRange;

   }

   public void setDataRange(ChartDataRange dataRange) {

      this.dataRange = dataRange;

   }

}
