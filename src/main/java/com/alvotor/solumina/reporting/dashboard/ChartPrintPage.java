/*
 * Printable view of one chart: it fixes an 800×600 size in the parameters, resolves the
 * ChartState, then shows the title, a description of the parameters and the chart image.
 */
package com.alvotor.solumina.reporting.dashboard;

import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.components.chart.ChartImage;

import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;

public class ChartPrintPage extends WebPage implements DashboardConstants {
    public ChartPrintPage(PageParameters parameters) {
        super(parameters);
        // Set before getChartState so the state, and the image built from it, use print
        // dimensions; any incoming h or w is overwritten.
        parameters.put(HEIGHT_PARAM, "600");
        parameters.put(WIDTH_PARAM, "800");
        DashboardApplication app = (DashboardApplication) getApplication();
        final ChartService chartService = app.getChartService();
        ChartState state = chartService.getStateStorage().getChartState(parameters);
        add(new Label("chartTitle", state.getChart().getTitle()));
        add(new Label("parameters", state.getParametersDescription()));
        ChartImage image = new ChartImage("image", state);
        add(image);
    }
}
