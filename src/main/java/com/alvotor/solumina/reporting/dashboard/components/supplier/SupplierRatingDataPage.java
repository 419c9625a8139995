/*
 * Renders one supplier's figures as text labels and a DPPM chart, driven by the supplier code in
 * the request parameters. Each figure comes from a separate supplier service call; the fractional
 * measures pass through toInt, while the rating and the counts of rejects, receipts, lots,
 * delivery days and deliveries are shown as returned. The chart gets its saved state from the
 * application's chart service, looked up by chart name and supplier.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardApplication;
import com.alvotor.solumina.reporting.dashboard.components.ChartDataHolder;
import com.alvotor.solumina.reporting.dashboard.components.chart.MappedChart;
import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.alvotor.solumina.web.StatelessWebPage;

import java.util.HashMap;

import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.CSSPackageResource;
import org.apache.wicket.markup.html.basic.Label;

/**
 * Stateless page showing a supplier's rating figures, taken from the "supplier" request parameter,
 * plus its DPPM chart.
 */
public class SupplierRatingDataPage extends StatelessWebPage {

    /**
     * Scales by 100 and truncates toward zero, for example 0.957 gives 95 and -0.019 gives -1.
     */
    private static int toInt(double v) {
        // The cast clamps results beyond the int range to Integer.MAX_VALUE or Integer.MIN_VALUE,
        // and NaN becomes 0.
        return (int) (v * 100);
    }

    public SupplierRatingDataPage(PageParameters parameters) {
        super(parameters);
        // The same code feeds every service call below and the chart lookup key.
        String supplier = parameters.getString("supplier");
        add(new Label("supplier", supplier));

        SupplierService supplierService = SoluminaServiceLocator.locateService(SupplierService.class);

        // The rating is already an integer and is shown without scaling.
        int value = supplierService.getSupplierRating(supplier);
        add(new Label("rating", String.valueOf(value)));

        // The local value is reused for each figure; String.valueOf captures its current number,
        // so overwriting it later does not change labels already added.
        value = toInt(supplierService.getPPM(supplier));
        add(new Label("ppm", String.valueOf(value)));

        value = toInt(supplierService.getLAR(supplier));
        add(new Label("lar", String.valueOf(value)));

        value = toInt(supplierService.getQualityRating(supplier));
        add(new Label("qualityRating", String.valueOf(value)));

        value = toInt(supplierService.getDeliveryRating(supplier));
        add(new Label("deliveryRating", String.valueOf(value)));

        value = supplierService.getTotalRejects(supplier);
        add(new Label("totalRejects", String.valueOf(value)));

        value = supplierService.getTotalReceipts(supplier);
        add(new Label("totalReceipts", String.valueOf(value)));

        value = supplierService.getLotsAccepted(supplier);
        add(new Label("totalLotsAccepted", String.valueOf(value)));

        value = supplierService.getLotsReceived(supplier);
        add(new Label("totalLotsReceived", String.valueOf(value)));

        value = supplierService.getEarlyDeliveryDays(supplier);
        add(new Label("daysDeliveryEarly", String.valueOf(value)));

        value = supplierService.getLateDeliveryDays(supplier);
        add(new Label("daysDeliveryLate", String.valueOf(value)));

        value = supplierService.getTotalDeliveries(supplier);
        add(new Label("totalDeliveries", String.valueOf(value)));

        // The cast needs this page to run under DashboardApplication; any other application class
        // throws ClassCastException here.
        DashboardApplication app = (DashboardApplication) getApplication();
        ChartService chartService = app.getChartService();

        HashMap<String, String> params = new HashMap<String, String>();
        // The chart state is looked up by chart name plus supplier, so each supplier gets its own
        // chart.
        params.put("n", "dppmGraph");
        params.put("supplier", supplier);
        ChartState state = chartService.getStateStorage().getChartState(params);
        // The chart component reads its data from the holder built around the stored state.
        ChartDataHolder data = new ChartDataHolder(state);
        MappedChart chart = new MappedChart("chart", data);
        add(chart);
        // The stylesheet is resolved in the package of StatelessWebPage, not of this page, so the
        // shared styles.css is used.
        add(CSSPackageResource.getHeaderContribution(StatelessWebPage.class, "styles.css"));
    }
}
