/*
 * Runs one or more named queries through the DAO with the chart's parameter values, joins their
 * rows in order and wraps them in a ChartDatasetImpl paged as the ChartState asks. It also holds
 * the column metadata and the category, series and value column indexes. ChartDatasetImpl.getRow
 * and BarChart read these through the query.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartDatasetQuery;
import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.chart.ChartState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChartDatasetQueryImpl
      implements ChartDatasetQuery {

   private DAO dao;

   private List queryNames;

   private List parameters;

   private List columns;

   private int categoryColumn;

   /**
    * Optional; null means rows have no series and get an empty one.
    */
   private Integer seriesColumn;

   private int valueColumn;

   /**
    * Passed unchanged to the NamedQuery for every query run.
    */
   private int maxResults = 0;

   /**
    * Appended to each optional parameter's name to form a companion flag parameter.
    */
   public static final String PARAM_POSTFIX = "_is_null";

   /**
    * Builds parallel name and value arrays. Each parameter contributes its converted value. Each
    * non-required one also contributes "<name>_is_null", set to 1 when the value is null, an empty
    * list or a list whose first element is null, and to 0 otherwise. An optional "line" with no
    * value gives names [line, line_is_null] and values [null, 1].
    */
   protected List executeQueries(Map valueMap) {

      NamedQuery q = new NamedQuery();

      q.setMaxResults(maxResults);

      if (parameters != null && parameters.size() > 0) {

         int paramCount = parameters.size();

         ArrayList names = new ArrayList(paramCount);

         ArrayList values = new ArrayList(paramCount);

         for (int i = 0; i < paramCount; i++) {

            ChartParameter param = (ChartParameter) parameters.get(i);

            String name = param.getName();

            // Without a value map, every parameter starts from null and so gets its default.
            Object value = valueMap == null ? null : valueMap.get(name);

            value = param.convertToObject(value);

            names.add(name);

            values.add(value);

            if (!param.isRequired()) {

               names.add(name + PARAM_POSTFIX);

               boolean isNull = value == null;

               if (!isNull && param.isList() && value instanceof List) {

                  List paramValueList = (List) value;

                  isNull = paramValueList.size() == 0 || paramValueList.get(0) == null;

               }

               values.add(new Integer(isNull ? 1 : 0));

            }

         }

         q.setParameterNames((String[])names.toArray(new String[names.size()]));

         q.setParameterValues(values.toArray(new Object[values.size()]));

      }

      List result = new ArrayList();

      // The same NamedQuery is reused with only the name changed, so each query runs with the same
      // parameters and maxResults, and the rows are appended in queryNames order.
      Iterator it = queryNames.iterator();

      while (it.hasNext()) {

         String queryName = (String) it.next();

         q.setQueryName(queryName);

         result.addAll(dao.findByNamedQuery(q));

      }

      return result;

   }

   /**
    * Users without access get an empty dataset and no query runs. The page size is set before the
    * current page so that the cursor lands on the right first row.
    */
   public ChartDataset createDataset(ChartState state) {

      List result = state.getChart().userHasAccess() ? executeQueries(state.getParameters()) : Collections.EMPTY_LIST;

      ChartDatasetImpl ds = new ChartDatasetImpl(this, result);

      ds.setPageSize(state.getPageSize());

      ds.setCurrentPage(state.getCurrentPage());

      return ds;

   }

   public List getParameters() {

      return parameters;

   }


   public void setParameters(List parameters) {

      this.parameters = parameters;

   }

   /**
    * Linear search by exact parameter name; false when no parameters are configured.
    */
   public boolean

         hasParameter(String paramName) {

      if (parameters != null && parameters.size() > 0) {

         int paramCount = parameters.size();

         for (int i = 0; i < paramCount; i++) {

            ChartParameter param = (ChartParameter) parameters.get(i);

            if (param.getName().equals(paramName)) {

               return true;

            }

         }

      }

      return false;

   }

   public void setDao(DAO dao) {

      this.dao = dao;

   }

   public void setQueryNames(List queryNames) {

      this.queryNames = queryNames;

   }


   public List getColumns() {

      return columns;

   }


   public void setColumns(List columns) {

      this.columns = columns;

   }


   public int getCategoryColumn() {

      return categoryColumn;

   }


   public void setCategoryColumn(int categoryColumn) {

      this.categoryColumn = categoryColumn;

   }


   public Integer getSeriesColumn() {

      return seriesColumn;

   }


   public void setSeriesColumn(Integer seriesColumn) {

      this.seriesColumn = seriesColumn;

   }

   public int getValueColumn() {

      return valueColumn;

   }


   public void setValueColumn(int valueColumn) {

      this.valueColumn = valueColumn;

   }


   public void setMaxResults(int maxResults) {

      this.maxResults = maxResults;

   }

   /**
    * @return the queryNames
    */
   public List getQueryNames() {
      return queryNames;
   }

   /**
    * @return the maxResults
    */
   public int getMaxResults() {
      return maxResults;
   }

   /**
    * @return the dao
    */
   public DAO getDao() {
      return dao;
   }
}
