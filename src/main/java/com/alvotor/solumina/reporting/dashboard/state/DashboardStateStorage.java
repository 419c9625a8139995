/*
 * Stores chart states for the current user as Chart rows. Each row holds the state's parameters in
 * Properties text form, a hash of those parameters, and a position for that user. addToDashboard
 * and removeFromDashboard find rows by user and hash, so an identical parameter set is stored only
 * once. getDashboardCharts reads the stored text back in position order and rebuilds full states
 * through getChartState, which looks up the chart by its "n" parameter and merges the chart's
 * defaults with the allowed overrides. The dao and the chart service must be set before these
 * methods run.
 */
package com.alvotor.solumina.reporting.dashboard.state;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.reporting.chart.ChartDataRange;
import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.chart.ChartStateStorage;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfrpt.domain.Chart;
import com.alvotor.solumina.sfrpt.domain.ChartId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class DashboardStateStorage implements ChartStateStorage, DashboardConstants
{
    private static final String DASHBOARD_STATE_ATTR = "com.alvotor.solumina.dashboard";

    private ChartService service;
    
    private DAO dao;
    private IMessage message = null;
    
    public DashboardStateStorage()
    {
    }
    
    /**
     * @param dao The dao to set.
     */
    public void setDao(DAO dao)
    {
        this.dao = dao;
    }
    
    /**
     * @param service The chart service to set.
     */
    public void setChartService(ChartService service)
    {
        this.service = service;
    }
    public void setMessage(IMessage message)
    {
    	this.message = message;
    }
    public void addToDashboard(ChartState state)
    {
        // Nothing is inserted when the user already has a row with the same parameter hash;
        // otherwise the new row goes after the user's highest position.
        ChartId id = findChart(state);
        if (id == null)
        {
            String userName = ContextUtil.getUsername();
            String chartState = serializeState(state);
            
            id = new ChartId();
            id.setOwnerUserid(userName);
            id.setPosition(getNextPosition());
            
            Chart chart = new Chart();
            chart.setId(id);
            chart.setChartState(chartState);
            chart.setChartHash(calculateHash(state));
            
            dao.insert(chart);
        }
    }
    
    private int getNextPosition()
    {
        // Fetches only the user's highest position (descending order, one row) and returns it plus
        // one, or 0 for a user with no charts; for example, positions 0, 1 and 4 give 5.
        String userName = ContextUtil.getUsername();
        
        ProjectionQuery q = new ProjectionQuery(Chart.class);
        q.addProperty("id.position");
        q.and(q.eq("id.ownerUserid", userName));
        q.setMaxResults(1);
        q.addDescendingOrder("id.position");
        q.setCacheable(true);
        List res = dao.select(q);
        
        if (res.size() == 1)
        {
            return ((Number) res.get(0)).intValue() + 1;
        }
        
        return 0;
    }

    private String serializeState(ChartState state)
    {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        try
        {
            // Properties.store writes escaped key=value lines, which Properties.load in
            // getDashboardCharts reads back.
            state.getParameters().store(s, null);
        }
        catch (Exception e)
        {
        	message.raiseError("MFI_042D8F1FF45643739728C417688E0AEE", e.toString());
        }
        return new String(s.toByteArray());
    }
    
    @SuppressWarnings("unchecked")
    private Integer calculateHash(ChartState state)
    {
        // Keys are sorted before hashing, so the result depends only on the key/value pairs and
        // not on the iteration order of the Properties table.
        Properties p = state.getParameters();
        Enumeration keysEnum = p.keys();
        ArrayList keyList = new ArrayList(p.size());
        while (keysEnum.hasMoreElements())
        {
            keyList.add(keysEnum.nextElement());
        }
        
        Collections.sort(keyList);
        
        Iterator it = keyList.iterator();
        
        MessageDigest md = null;
        try
        {
            md = MessageDigest.getInstance("SHA");
        }
        catch (Exception e)
        {
            // This should never happen
            message.raiseError("MFI_A20EB930B6B64156B0658492536813AC", e.toString());
        }
        if (md != null)
        {
            String key;
            String value;
            while (it.hasNext())
            {
                key = (String) it.next();
                value = p.getProperty(key);
                
                md.update(key.getBytes());
                md.update(value.getBytes());
            }
            // The first four digest bytes form a big-endian int; for example, bytes 12 34 56 78
            // (hex) give 0x12345678. Masking bytes 1 to 3 with 0xFF stops sign extension from
            // setting high bits, and the extension bits of byte 0 are shifted out.
            byte[] b = md.digest();
            
            // Just put the first four bytes into an integer
            return new Integer(
                              (b[0] << 24) | 
                              (((int)b[1] & 0xFF) << 16) |
                              (((int)b[2] & 0xFF) << 8) |
                              ((int)b[3] & 0xFF)
                              );
        }
        
        // Reached when no SHA digest was obtained, so the row's hash is null.
        return null;
    }

    private ChartId findChart(ChartState state)
    {
        // Matches on owner and hash only; if several rows match, the id of the first returned row
        // is used.
        String userName = ContextUtil.getUsername();
        
        ObjectQuery q = new ObjectQuery(Chart.class);
        q.and(q.eq("id.ownerUserid", userName));
        q.and(q.eq("chartHash", calculateHash(state)));
        q.setCacheable(true);
        List charts = dao.select(q);
        if (charts.size() > 0)
        {
            return ((Chart)charts.get(0)).getId();
        }
        else
        {
            return null;
        }
    }

    public List getDashboardCharts()
    {
        String userName = ContextUtil.getUsername();
        
        // Selects only the stored state text, in ascending position order, so the returned list
        // follows the dashboard order.
        ProjectionQuery q = new ProjectionQuery(Chart.class);
        q.addProperty("chartState");
        q.and(q.eq("id.ownerUserid", userName));
        q.addAscendingOrder("id.position");
        q.setCacheable(true);
        
        List charts = dao.select(q);
        List states = new ArrayList(charts.size());
        
        for (int i = 0; i < charts.size(); i++)
        {
            String state = (String) charts.get(i);
            
            Properties p = new Properties();
            try
            {
                p.load(new ByteArrayInputStream(state.getBytes()));
            }
            catch (IOException e)
            {
                // A row whose text cannot be parsed is skipped, so it does not stop the rest of
                // the list from loading.
                continue;
            }
            
            // The loaded Properties act as the request map: its "n" entry selects the chart, and
            // getChartState throws IllegalArgumentException if that name is missing or unknown to
            // the service.
            states.add(getChartState(p));
        }
        
        return states;
    }

    public void removeFromDashboard(ChartState state)
    {
        // Deletes the row whose hash matches this state's parameters; if no row matches, nothing
        // happens.
        ChartId id = findChart(state);
        if (id != null)
        {
            dao.deleteById(Chart.class, id);
        }
    }

    /**
     * This method returns {@link ChartState} for page request  
     * 
     * This method will convert all provided values to string 
     * 
     * @return
     */
    public ChartState getChartState(Map parameters)
    {
        // Request maps can hold String[] values, so the name is flattened first; a missing name is
        // rejected.
        String chartName = convertToString(parameters.get("n"));
        
        if (chartName == null)
        {
            throw new IllegalArgumentException("Chart name is not specified");
        }
        
        com.alvotor.solumina.reporting.chart.Chart chart = service.getChart(chartName);
        if (chart == null)
        {
            throw new IllegalArgumentException("Wrong chart name was specified: " + chartName);
        }
        
        return createChartState(chart, parameters);
    }

    /**
     * This method returns {@link ChartState} for given {@link com.alvotor.solumina.reporting.chart.Chart} 
     * 
     * @return
     */
    public ChartState getChartState(com.alvotor.solumina.reporting.chart.Chart chart)
    {
        // With no parameter map, the state gets only the chart's name and its defaults.
        return createChartState(chart, null);
    }

    private static String convertToString(Object value)
    {
        // Arrays are joined with commas: {"a","b"} gives "a,b" and an empty array gives "". Other
        // objects use toString, and null stays null.
        if (value instanceof String[])
        {
            StringBuffer sb = new StringBuffer();
            String[] array = (String[]) value;
            for (int k = 0; k < array.length; k++)
            {
                if (k != 0)
                {
                    sb.append(",");
                }
                sb.append(array[k]);
            }
            return sb.toString();
        }
        if (value instanceof String)
        {
            return (String) value;
        }
        else
        {
            return value == null ? null : value.toString();
        }
    }

    /**
     * Keys a request may override on top of the chart's defaults; other request keys are copied
     * only when they name a query parameter.
     */
    private static String[] OVERRIDABLE_PARAMS = 
        {"r", "w", "h", "pn", "ps"};
    
    /**
     * This private method creates {@link ChartState} object. Aside from all parameters 
     * for chart there are few that can be overriden by parameters of request  
     * 
     * {@link #OVERRIDABLE_PARAMS}
     * 
     * @param chart
     * @param parameters
     * @return
     */
    private ChartState createChartState(com.alvotor.solumina.reporting.chart.Chart chart, Map parameters)
    {
        DashboardChartStateImpl state = new DashboardChartStateImpl();
        state.setChart(chart);
        state.setChartService(service);
        // The name goes in first, so the state can later be rebuilt from its own parameters, as
        // getDashboardCharts does.
        state.getParameters().put("n", chart.getName());
        
        // fill defaults
        state.setPageSize(chart.getDefaultPageSize());
        state.setHeight(chart.getDefaultHeight());
        state.setWidth(chart.getDefaultWidth());
        
        // The data range, when present, writes its defaults into the state before the request
        // overrides are applied, so a request value for the same key replaces them.
        ChartDataRange range = chart.getDataRange();
        if (range != null)
        {
            range.setDefaultRange(state);
        }
        
        Properties newParams = state.getParameters();
        String value;
        if (parameters != null)
        {
            for (int i = 0; i < OVERRIDABLE_PARAMS.length; i++)
            {
                value = convertToString(parameters.get(OVERRIDABLE_PARAMS[i]));
                if (value != null)
                {
                    newParams.put(OVERRIDABLE_PARAMS[i], value);
                }
            }
        }
        
        // Query parameters are copied only from the request; those missing there stay unset, and
        // getParametersDescription later uses the defaults for the required ones.
        List chartParams = chart.getQuery().getParameters();
        if (chartParams != null)
        {
            ChartParameter chartParam;
            String key;
            for (int i = 0; i < chartParams.size(); i++)
            {
                chartParam = (ChartParameter) chartParams.get(i);
                key = chartParam.getName();
                value = null;
                if (parameters != null)
                {
                    // search parameter in request params first
                    value = convertToString(parameters.get(key));
                }
                if (value != null)
                {
                    newParams.put(key, value);
                }
            }
        }
        
        return state;
    }
}
