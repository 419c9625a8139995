/*
 * Serves chart images on demand: each request's parameters select a stored chart state and a
 * renderer (key "r", default "png"), and the chart is rendered into a byte array that becomes the
 * response body. The constructor turns caching off, so responses carry no-cache headers and a
 * last-modified time of now, and the browser fetches a fresh image each time.
 */
package com.alvotor.solumina.reporting.dashboard.components.chart;

import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartRenderer;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.io.ByteArrayOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.markup.html.DynamicWebResource;
import org.apache.wicket.protocol.http.WebResponse;
import org.apache.wicket.util.time.Time;
import org.apache.wicket.util.value.ValueMap;

public class DynamicChartResource extends DynamicWebResource implements DashboardConstants {
    private static final long serialVersionUID = 1L;
    public static final Log log = LogFactory.getLog(DynamicChartResource.class);
    private ChartService chartService;

    public DynamicChartResource(ChartService svc) {
        chartService = svc;
        // So the same chart does not get cached permanently
        setCacheable(false);
    }
    
    /**
     * Renders into an in-memory buffer. If rendering throws, the error is logged and whatever was
     * written so far is returned, which may be nothing.
     */
    private byte[] getImageData(ChartState state, ChartRenderer renderer) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ChartDataset ds = state.createDataset();
            renderer.renderChart(os, state.getChart(), ds, state.getWidth(), state.getHeight());
            os.close();
        }
        catch (Exception e) { log.error("rendering " + state.getChart().getName(), e); }
        return os.toByteArray();
    }

    /**
     * When no renderer is registered under the requested name, it logs the name and returns null
     * without rendering.
     */
    protected byte[] getChartData() {
        ValueMap params = getParameters();
        ChartState state = chartService.getStateStorage().getChartState(params);
        String rendererName = params.getString("r", "png");
        ChartRenderer renderer = chartService.getRenderer(rendererName);
        if(renderer == null) {
            log.error("Renderer not found " + rendererName);
            return null;
        }
        return getImageData(state, renderer);
    }


    /**
     * Each call builds a new state object. Its data is computed on the first getData call and then
     * reused, so one response renders the chart at most once.
     */
    protected synchronized ResourceState getResourceState() {
        return new ResourceState() {
            private byte[] chartData;

            // Always the current time, so the resource is reported as modified on every request.
            public Time lastModifiedTime() { return Time.now(); }

            public byte[] getData() {
                if(chartData == null)
                    chartData = getChartData();
                return chartData;
            }

            // Looks the renderer up again from the parameters and falls back to "image/png" when
            // none is found, so a content type is set even when getData returns null.
            public String getContentType() {
                String rendererName = getParameters().getString("r", "png");
                ChartRenderer renderer = chartService.getRenderer(rendererName);
                return renderer == null ? "image/png" : renderer.getContentType();
            }
        };
    }
    
    @Override
    protected void setHeaders(WebResponse response)
    {
        // With caching turned off by the constructor, the else branch applies: it sends no-cache
        // headers and an Expires date of 0, the epoch, which marks the response as already
        // expired.
        if (isCacheable() == true)
            super.setHeaders(response);
        else
        {
            response.setHeader("Pragma","no-cache");
            response.setHeader("Cache-Control", "no-cache");
            response.setDateHeader("Expires", 0);
        }
    }
}
