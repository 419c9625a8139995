/*
 * Small stand-in for the wicket14 module of wicked-charts (com.googlecode.wickedcharts.wicket14,
 * the Wicket 1.4 line of wicked-charts), which no registry serves. Only what this project's admin
 * console uses is here; the chart options come from the served wicked-charts-highcharts model.
 */
package com.googlecode.wickedcharts.wicket14.highcharts;

import com.googlecode.wickedcharts.highcharts.jackson.JsonRenderer;
import com.googlecode.wickedcharts.highcharts.options.ChartOptions;
import com.googlecode.wickedcharts.highcharts.options.Options;
import com.googlecode.wickedcharts.wicket14.JavaScriptResourceRegistry;

import org.apache.wicket.ResourceReference;
import org.apache.wicket.markup.html.IHeaderContributor;
import org.apache.wicket.markup.html.IHeaderResponse;
import org.apache.wicket.markup.html.WebMarkupContainer;

/**
 * A Highcharts chart drawn into the element of this component (usually a div): the page head gets
 * the libraries of the {@link JavaScriptResourceRegistry} and, once the DOM is ready, a
 * "new Highcharts.Chart(...)" call with the options rendered as JSON and rendering to this
 * element.
 */
public class Chart extends WebMarkupContainer implements IHeaderContributor {

	private static final long serialVersionUID = 1L;

	private final Options options;

	public Chart(String id, Options options) {
		super(id);
		this.options = options;
		setOutputMarkupId(true);
	}

	public Options getOptions() {
		return options;
	}

	public void renderHead(IHeaderResponse response) {
		JavaScriptResourceRegistry registry = JavaScriptResourceRegistry.getInstance();
		// jQuery first, since the Highcharts adapters build on it
		renderReference(response, registry.getJQueryReference());
		renderReference(response, registry.getHighchartsReference());
		renderReference(response, registry.getHighchartsExportingReference());

		ChartOptions chartOptions = options.getChartOptions();
		if (chartOptions == null) {
			chartOptions = new ChartOptions();
			options.setChartOptions(chartOptions);
		}
		chartOptions.setRenderTo(getMarkupId());
		String json = new JsonRenderer().toJson(options);
		response.renderOnDomReadyJavascript("var " + getJavaScriptVarName() + " = new Highcharts.Chart(" + json + ");");
	}

	/**
	 * The global JavaScript variable holding the chart, named after the markup id.
	 */
	public String getJavaScriptVarName() {
		return getMarkupId().replaceAll("[^A-Za-z0-9_]", "_");
	}

	private static void renderReference(IHeaderResponse response, ResourceReference reference) {
		if (reference != null) {
			response.renderJavascriptReference(reference);
		}
	}
}
