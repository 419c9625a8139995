/*
 * Shows a chart as a Wicket image served from the shared "chart.png" resource reference, passing
 * the chart's parameters as the image URL's query values, and keeps the image's title in step with
 * the current parameter description. It also lets callers get a chart's layout info, meaning its
 * clickable entities, by rendering the chart into a stream that throws its bytes away, so the
 * layout is computed without keeping any image data.
 */
package com.alvotor.solumina.reporting.dashboard.components.chart;

import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartInfo;
import com.alvotor.solumina.reporting.chart.ChartRenderer;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.reporting.dashboard.components.ChartDataHolder;
import com.alvotor.solumina.reporting.dashboard.components.ReferencedValueMap;
import com.alvotor.solumina.reporting.dashboard.components.URLEncodedMap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.AttributeModifier;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.markup.html.image.Image;
import org.apache.wicket.model.Model;
import org.apache.wicket.util.value.ValueMap;

public class ChartImage extends Image implements DashboardConstants {
    private static final long serialVersionUID = -7165602010769784429L;
    public static final Log log = LogFactory.getLog(ChartImage.class);
    /**
     * Taken from the state at construction and reused by getChartInfo to look up renderers and
     * stored chart states.
     */
    private ChartService chartService;

    public ChartImage(String id, ChartDataHolder data) { this(id, data.getChartState(), new ReferencedValueMap(data)); }
    public ChartImage(String id, ChartState state) { this(id, state, new URLEncodedMap(state.getParameters())); }
    protected ChartImage(String id, final ChartState state, ValueMap params) {
        super(id, new ResourceReference("chart.png"), params);
        chartService = state.getChartService();
        // The anonymous model is read on every render, so the title reflects the state's
        // parameters at that moment rather than when the image was built.
        add(new AttributeModifier("title", new Model() {
            public String getObject() { return state.getParametersDescription(); }
        }));
    }

    private ChartInfo getChartInfo(ChartState state) {
        try {
            // Renderer key "r" defaults to "png", the same default DynamicChartResource uses when
            // the image itself is served.
            String rendererName = (String) state.getParameters().get("r");
            if(rendererName == null)
                rendererName = "png";
            ChartRenderer renderer = chartService.getRenderer(rendererName);
            ChartDataset ds = state.createDataset();
            // Only the returned ChartInfo is wanted here; the rendered bytes go to a stream whose
            // write method does nothing.
            return renderer.renderChart(new OutputStream() { public void write(int b) throws IOException {} }, state.getChart(), ds, state.getWidth(), state.getHeight());
        }
        catch (Exception e) { log.error("rendering " + state.getChart().getName(), e); }
        return null;
    }

    /** Creates and returns renderer info object. */
    public ChartInfo getChartInfo(Map params) {
        // Rebuilds the chart state from the parameter map, so the info matches the chart that the
        // image URL draws.
        ChartState state = chartService.getStateStorage().getChartState(params);
        return getChartInfo(state);
    }
}
