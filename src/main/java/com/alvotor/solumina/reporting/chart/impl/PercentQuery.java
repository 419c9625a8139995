/*
 * Query that turns each value into a percentage of a reference value. createDataset runs the
 * queries twice, once with the state's parameters and once with one named parameter set to a
 * configured maximum, then overwrites each reference value with actual divided by reference times
 * 100. Multi-column rows are matched by a category and optional series key, single-value rows by
 * position. A user without access gets an empty dataset without any query running.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartState;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PercentQuery extends ChartDatasetQueryImpl
{
  private String variablePropertyName;

  private Object maxVariablePropertyValue;

  public PercentQuery()
  {
  }

  public String getVariablePropertyName()
  {
    return variablePropertyName;
  }

  public void setVariablePropertyName(String variablePropertyName)
  {
    this.variablePropertyName = variablePropertyName;
  }

  public void setMaxVariablePropertyValue(Object maxVariablePropertyValue)
  {
    this.maxVariablePropertyValue = maxVariablePropertyValue;
  }

  /**
   * Joins the category value and, when a series column exists, the series value with "-"; category
   * A and series X give "A-X". Rows with the same key share one entry, the later row winning.
   */
  private String createKey(Object[] row)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(row[getCategoryColumn()]);
    if (getSeriesColumn() != null)
    {
      sb.append("-");
      sb.append(row[getSeriesColumn().intValue()]);
    }
    return sb.toString();
  }

  /**
   * Results are written in place into the reference rows; a reference row with no matching actual
   * row gets zero.
   */
  private void calculateMultiColumnPercent(List result, List maxResult)
  {
    HashMap keyIndex = new HashMap();
    for (int i = 0; i < result.size(); i++)
    {
      Object[] row = (Object[]) result.get(i);
      keyIndex.put(createKey(row), new Integer(i));
    }

    for (int i = 0; i < maxResult.size(); i++)
    {
      Object[] row = (Object[]) maxResult.get(i);
      Number maxValue = (Number) row[getValueColumn()];

      Integer index = (Integer) keyIndex.get(createKey(row));
      Number value = BigDecimal.ZERO;
      if (index == null)
        row[getValueColumn()] = value;
      else
      {
        value = (Number) ((Object[]) result.get(index.intValue()))[getValueColumn()];
        // intValue truncates, so any value below 1, such as 0.5, gives zero; a value of 30 against
        // a reference of 120 gives 25.
        if (value.intValue() >= 1 && maxValue.intValue() >= 1)
          value = BigDecimal.valueOf((value.doubleValue() / maxValue.doubleValue()) * 100);
        else
          value = BigDecimal.ZERO;

        row[getValueColumn()] = value;
      }
    }
  }

  public ChartDataset createDataset(ChartState state)
  {
    if (!state.getChart().userHasAccess())
      return new ChartDatasetImpl(this, Collections.EMPTY_LIST);

    List result = executeQueries(state.getParameters());

    // Run the same queries again with the variable property set to its maximum to get the reference values
    HashMap newParams = new HashMap(state.getParameters());
    // The parameters are copied so the state's own map is left unchanged by this override.
    newParams.put(variablePropertyName, maxVariablePropertyValue);
    List maxResult = executeQueries(newParams);

    int columns = getColumns().size();
    // With more than one column each row is an Object array, otherwise each row is a plain Number.
    if (columns > 1)
      calculateMultiColumnPercent(result, maxResult);
    else
    {
      for (int i = 0; i < maxResult.size(); i++)
      {
        Number value = (Number) result.get(i);
        Number maxValue = (Number) maxResult.get(i);

        if (value.intValue() >= 1 && maxValue.intValue() >= 1)
          value = BigDecimal.valueOf((value.doubleValue() / maxValue.doubleValue()) * 100);
        else
          value = BigDecimal.ZERO;

        maxResult.set(i, value);
      }
    }

    // The dataset is built from the reference list, which now holds the percentages, and takes its
    // paging from the state.
    ChartDatasetImpl ds = new ChartDatasetImpl(this, maxResult);
    ds.setPageSize(state.getPageSize());
    ds.setCurrentPage(state.getCurrentPage());

    return ds;
  }
}
