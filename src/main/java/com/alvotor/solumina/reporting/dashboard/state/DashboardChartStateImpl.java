/*
 * Holds one chart's view state as a Properties table of string values under short keys: "ps" for
 * page size, "pn" for page number, "w" for width and "h" for height. Typed getters parse these
 * values and fall back to defaults when a key is missing. Whoever builds the state sets the chart
 * and the chart service. createDataset passes the state to the chart's query, and
 * getParametersDescription turns the query's visible parameters into readable text. The
 * constructor is package-private, so instances are created inside this package, for example by
 * DashboardStateStorage.
 */
package com.alvotor.solumina.reporting.dashboard.state;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DashboardChartStateImpl implements ChartState, DashboardConstants
{
    /**
     * Created lazily by getParameters, so callers of that method never get null, even after
     * setParameters(null).
     */
    private Properties parameters;
    
    private Chart chart;
    private ChartService service;
    
    
    DashboardChartStateImpl()
    {
    }

    /**
     * @return Returns the chart service.
     */
    public ChartService getChartService()
    {
        return service;
    }

    /**
     * @param service The chart service to set.
     */
    public void setChartService(ChartService service)
    {
        this.service = service;
    }

    /**
     * @return Returns the chart.
     */
    public Chart getChart()
    {
        return chart;
    }

    /**
     * @param chart The chart to set.
     */
    public void setChart(Chart chart)
    {
        this.chart = chart;
    }

    /**
     * This method obtains a particular dataset for the chart 
     * 
     * @return
     */
    public ChartDataset createDataset()
    {
        // Needs chart to be set first; the chart's query builds the dataset from this state.
        return chart.getQuery().createDataset(this);
    }

    /**
     * @return Returns the parameters.
     */
    public Properties getParameters()
    {
        if (parameters == null)
        {
            parameters = new Properties();
        }
        return parameters;
    }

    /**
     * @param parameters The parameters to set.
     */
    public void setParameters(Properties parameters)
    {
        this.parameters = parameters;
    }

    public int getPageSize()
    {
        // A missing key gives the default of 10; a value that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        String value = (String) getParameters().get("ps");
        if (value == null)
        {
            return 10;
        }
        else
        {
            return Integer.parseInt(value);
        }
    }

    public void setPageSize(int pageSize)
    {
        // Stored as decimal text, for example 25 becomes "25", which is the form the getter parses
        // back.
        getParameters().put("ps", String.valueOf(pageSize));
    }

    public int getCurrentPage()
    {
        // A missing "pn" means the first page, 0; createChartState never writes this key itself.
        String value = (String) getParameters().get("pn");
        if (value == null)
        {
            return 0;
        }
        else
        {
            return Integer.parseInt(value);
        }
    }

    public void setCurrentPage(int currentPage)
    {
        getParameters().put("pn", String.valueOf(currentPage));
    }

    /**
     * @return Returns the width.
     */
    public int getWidth()
    {
        // Defaults to 400 when unset; height falls back to 300 in the same way.
        String value = (String) getParameters().get("w");
        if (value == null)
        {
            return 400;
        }
        else
        {
            return Integer.parseInt(value);
        }
    }

    /**
     * @param width The width to set.
     */
    public void setWidth(int width)
    {
        getParameters().put("w", String.valueOf(width));
    }

    /**
     * @return Returns the height.
     */
    public int getHeight()
    {
        String value = (String) getParameters().get("h");
        if (value == null)
        {
            return 300;
        }
        else
        {
            return Integer.parseInt(value);
        }
    }

    /**
     * @param height The height to set.
     */
    public void setHeight(int height)
    {
        getParameters().put("h", String.valueOf(height));
    }

    /**
     * This method constructs the parameters description string. It contains 
     * the labels and values of the visible, non-empty parameters.
     * 
     * @return
     */
    public String getParametersDescription()
    {
        // Builds text such as "Plant P1, Line L2": for each visible query parameter, in query
        // order, it writes the label, a space and the value, and separates entries with commas.
        StringBuffer sb = new StringBuffer();
        List queryParams = getChart().getQuery().getParameters();
        Map params = getParameters();

        // Nothing is produced when the query has no parameters or the state holds no values.
        if (queryParams != null && queryParams.size() > 0 && params.size() > 0)
        {
            for (int i = 0; i < queryParams.size(); i++)
            {
                ChartParameter cp = (ChartParameter) queryParams.get(i);
                if (cp.isVisible())
                {
                    String value = (String) params.get(cp.getName());
                    // Null, "" and the literal text "null" all count as empty.
                    boolean isEmpty = (value == null || value.length() == 0 || "null".equals(value));
                    // Only required parameters fall back to the query's default value; empty
                    // optional ones are left out.
                    if (isEmpty && cp.isRequired())
                    {
                        value = cp.getDefaultValue();
                        isEmpty = (value == null || value.length() == 0 || "null".equals(value));
                    }
                    if (!isEmpty)
                    {
                        if (sb.length() != 0)
                        {
                            sb.append(", ");
                        }
                        sb.append(cp.getLabel());
                        if (cp.hasValueNames())
                        {
                            // Replaces the raw value with its display name when the parameter
                            // defines value names.
                            value = cp.findNameForValue(value);
                        }
                        sb.append(" ");
                        sb.append(value);
                    }
                }
            }
        }
        return sb.toString();
    }
}
