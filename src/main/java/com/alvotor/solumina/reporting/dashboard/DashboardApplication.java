/*
 * Dashboard web application. init fetches the chart, data population and alert services by bean
 * name and registers two shared chart resources. It also mounts the chart, data and stat pages at
 * query-string URLs. Pages reach the services by casting getApplication() to this class.
 */
package com.alvotor.solumina.reporting.dashboard;

import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.dashboard.components.chart.DynamicChartResource;
import com.alvotor.solumina.reporting.dashboard.stat.StatPage;
import com.alvotor.solumina.reporting.data.DataPopulationService;
import com.alvotor.solumina.web.SoluminaWebApplication;

import org.apache.wicket.request.target.coding.QueryStringUrlCodingStrategy;

public class DashboardApplication extends SoluminaWebApplication {

    private ChartService chartService;
    private DataPopulationService dataService;
    private AlertService alertService;

    public Class getHomePage() {
        return DashboardPage.class;
    }

    protected void init() {
        super.init();
        // Services are looked up once at startup, so the getters return null until init has run.
        chartService = (ChartService) getBean("chartService");
        dataService = (DataPopulationService) getBean("dataPopulationService");
        alertService = (AlertService) getBean("alertService");

        // The same resource type is registered twice as separate instances, under names that
        // differ only by extension.
        getSharedResources().add("chart.png", new DynamicChartResource(chartService));
        getSharedResources().add("chart.csv", new DynamicChartResource(chartService));

        //mount pages
        mount(new QueryStringUrlCodingStrategy("chart", ChartPage.class));
        mount(new QueryStringUrlCodingStrategy("data", DPSPage.class));
        mount(new QueryStringUrlCodingStrategy("stat", StatPage.class));
    }

    public ChartService getChartService() {
        return chartService;
    }

    public DataPopulationService getDataService() {
        return dataService;
    }

    public AlertService getAlertService() {
        return alertService;
    }
}
