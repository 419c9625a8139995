/*
 * Holds the configured charts and renderers and hands them out, checking the current user's access
 * before a chart is returned. A chart is looked up by name first in the injected list and then, if
 * absent, as a bean of that name in the Spring application context. Renderers sit in a map keyed
 * by renderer name. Setting the state storage also registers this service with it, so the storage
 * can reach back to the service.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartRenderer;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartStateStorage;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ChartServiceImpl implements ChartService, ApplicationContextAware
{
  /**
   * Starts as the immutable empty map, so lookups return null rather than failing before
   * setRenderers is called.
   */
  private Map renderers = Collections.EMPTY_MAP;

  /**
   * Starts as the immutable empty list, so both chart lookups work, finding nothing, before
   * injection.
   */
  private List charts = Collections.EMPTY_LIST;

  private ChartStateStorage stateStorage;

  private ApplicationContext ctx;

  private IMessage message;

  /**
   * Builds a fresh list holding only the charts the user may access, in configured order, so
   * callers never get the configured list itself.
   */
  public List getHighLevelCharts()
  {
    ArrayList result = new ArrayList(charts.size());

    for (int i = 0; i < charts.size(); i++)
    {
      Chart chart = (Chart) charts.get(i);
      if (chart.userHasAccess())
        result.add(chart);
    }

    return result;
  }

  public Chart getChart(String chartName)
  {
    Chart result = null;

    // The first chart whose name matches wins if several share a name.
    for (int i = 0; i < charts.size(); i++)
    {
      Chart chart = (Chart) charts.get(i);

      if (chart.getName().equals(chartName))
      {
        result = chart;
        break;
      }
    }

    if (result == null)
      result = ctx.getBean(chartName, Chart.class);
    
    // The access check covers charts from both sources; a denied chart raises
    // IllegalArgumentException whose text is built by the message component with the chart name as
    // argument.
    if (result.userHasAccess())
      return result;
    else
    {
      String errorMessage = message.buildMessage("", "MFI_23853CEEE1CE416C9734903932BA5928", chartName);
      throw new IllegalArgumentException(errorMessage);
    }

  }

  public ChartRenderer getRenderer(String renderer)
  {
    // An unknown renderer name yields null.
    return (ChartRenderer) renderers.get(renderer);
  }

  /**
   * Any class that implements the {@link ChartRenderer} interface may be used.
   * 
   * @param renderers
   *          A map of chart renderers keyed by renderer name
   */
  public void setRenderers(Map renderers)
  {
    this.renderers = renderers;
  }

  public void setCharts(List charts)
  {
    this.charts = charts;
  }

  public void setApplicationContext(ApplicationContext ctx) throws BeansException
  {
    this.ctx = ctx;
  }

  public ChartStateStorage getStateStorage()
  {
    return stateStorage;
  }

  public void setStateStorage(ChartStateStorage stateStorage)
  {
    this.stateStorage = stateStorage;
    // Gives the storage a back-reference to this service; a null storage is stored but not wired.
    if (this.stateStorage != null)
      this.stateStorage.setChartService(this);
  }

  public void setMessage(IMessage message)
  {
    this.message = message;
  }
}
