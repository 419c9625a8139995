/*
 * Describes one chart: its names and title, the dataset query, paging and size defaults, a data
 * range, linked drill-down, legend and category-label charts, and a user access check.
 */
package com.alvotor.solumina.reporting.chart;

public interface Chart {

   public String getName();

   public String getGroupName();

   public String getTitle();

   public Chart getDrillDownChart();

   public Chart getLegendItemChart();
   
   public Chart getCategoryLabelChart();

   public ChartDatasetQuery getQuery();
   
   public int getDefaultPageSize();

   public boolean isHideDataTable();
   
   public boolean isHideParameters();

   public int getDefaultWidth();
   
   public int getDefaultHeight();

   public ChartDataRange getDataRange();

   public boolean userHasAccess();

}
