/*
 * Holds the settings every chart type shares: title, name and group, linked charts for drill-down,
 * legend items and category labels, the dataset query, interval list, paging and size defaults,
 * display flags and an optional privilege. Subclasses supply visitRenderer, which passes the chart
 * and a dataset to the matching ChartRendererVisitor method. userHasAccess gates data loading:
 * ChartDatasetQueryImpl.createDataset runs its queries only when it returns true and otherwise
 * builds an empty dataset.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDataRange;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartDatasetQuery;

import java.util.ArrayList;
import java.util.List;

abstract public class AbstractChart
      implements Chart {

   /**
    * Charts start with the literal "Title" until setTitle replaces it.
    */
   private String title = "Title";

   private String name;

   private String groupName;

   private Chart drillDownChart;

   private Chart legendItemChart;

   private Chart categoryLabelChart;

   private ChartDatasetQuery query;

   /**
    * Raw list whose element type this class does not check; setIntervals replaces the reference
    * rather than copying entries.
    */
   private List intervals = new ArrayList();

   private int defaultPageSize = 10;

   private boolean hideDataTable;

   private boolean hideParameters;

   /**
    * Default size is 400 wide by 300 high until the setters change it.
    */
   private int defaultWidth = 400;

   private int defaultHeight = 300;

   private String requiredPrivilege;

   public String getGroupName() {
      return groupName;
   }

   public void setGroupName(String groupName) {
      this.groupName = groupName;
   }

   public Chart getLegendItemChart() {
      return legendItemChart;
   }

   public void setLegendItemChart(Chart legendItemChart) {
      this.legendItemChart = legendItemChart;
   }

   public Chart getCategoryLabelChart() {
      return categoryLabelChart;
   }

   public void setCategoryLabelChart(Chart categoryLabelChart) {
      this.categoryLabelChart = categoryLabelChart;
   }

   public Chart getDrillDownChart() {
      return drillDownChart;
   }

   public void setDrillDownChart(Chart drillDownChart) {
      this.drillDownChart = drillDownChart;
   }

   public String getTitle() {
      return title;
   }

   public String getName() {
      return name;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setName(String name) {
      this.name = name;
   }


   /**
    * Each subclass calls the visitor method for its own type, so the visitor decides how to build
    * the chart; BarChart, for example, calls createBarChart.
    */
   abstract public Object visitRenderer(ChartRendererVisitor visitor, ChartDataset data);

   public void setQuery(ChartDatasetQuery query) {
      this.query = query;
   }

   public ChartDatasetQuery getQuery() {
      return query;
   }

   public List getIntervals() {
      return intervals;
   }

   public void setIntervals(List chartIntervals) {
      this.intervals = chartIntervals;
   }

   public int getDefaultPageSize() {
      return defaultPageSize;
   }

   public void setDefaultPageSize(int defaultPageSize) {
      this.defaultPageSize = defaultPageSize;
   }

   public boolean isHideDataTable() {
      return hideDataTable;
   }

   public void setHideDataTable(boolean hideDataTable) {
      this.hideDataTable = hideDataTable;
   }

   public int getDefaultWidth() {
      return defaultWidth;
   }

   public void setDefaultWidth(int defaultWidth) {
      this.defaultWidth = defaultWidth;
   }

   public int getDefaultHeight() {
      return defaultHeight;
   }

   public void setDefaultHeight(int defaultHeight) {
      this.defaultHeight = defaultHeight;
   }

   /**
    * The base chart has no data range; BarChart overrides this to return the range given to
    * setDataRange.
    */
   public ChartDataRange getDataRange() {
      return null;
   }

   public boolean isHideParameters() {
      return hideParameters;
   }

   public void setHideParameters(boolean hideParameters) {
      this.hideParameters = hideParameters;
   }

   /**
    * @return the requiredPrivilege
    */
   public String getRequiredPrivilege() {
      return requiredPrivilege;
   }

   /**
    * @param requiredPrivilege the requiredPrivilege to set
    */
   public void setRequiredPrivilege(String requiredPrivilege) {
      this.requiredPrivilege = requiredPrivilege;
   }

   /**
    * With no privilege configured every user has access; otherwise the current user from
    * ContextUtil must hold it, so a user must be in context whenever a privilege is set.
    */
   public boolean userHasAccess() {
      if (requiredPrivilege != null) {
         return ContextUtil.getUser().hasPrivilege(requiredPrivilege);
      }
      else {
         return true;
      }
   }
}
