/*
 * Shows a single chart chosen by URL parameters. Each parameter value is URL-decoded in place,
 * then the state storage resolves the decoded parameters into a ChartState. That state is wrapped
 * in one ChartDataHolder, which is shared by the chart panel and both links. The print link passes
 * the holder's parameters to ChartPrintPage, and the add link saves the holder's state to the
 * dashboard.
 */
package com.alvotor.solumina.reporting.dashboard;

import com.alvotor.solumina.reporting.chart.ChartService;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.components.ChartDataHolder;
import com.alvotor.solumina.reporting.dashboard.components.ChartPanel;
import com.alvotor.solumina.web.StatelessWebPage;

import java.net.URLDecoder;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.PageParameters;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.link.Link;

public class ChartPage extends StatelessWebPage implements DashboardConstants {

    protected static final Log logger = LogFactory.getLog(ChartPage.class);

    public ChartPage(final PageParameters parameters) {
        super(parameters);
        setVersioned(true);
        DashboardApplication app = (DashboardApplication) getApplication();
        final ChartService chartService = app.getChartService();

        //decode parameters
        Iterator i = parameters.keySet().iterator();
        while (i.hasNext()) {
            Object k = i.next();
            // Values are arrays, and each entry is replaced inside the parameters object, so the
            // state lookup below sees decoded text.
            String[] vs = (String[]) parameters.get(k);
            for (int j = 0; j < vs.length; j++) {
                try {
                    // E.g. "6%20mo" becomes "6 mo"; a value that fails to decode is logged and
                    // left unchanged.
                    vs[j] = URLDecoder.decode(vs[j], "UTF-8");
                }
                catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }
            }
        }


        ChartState state = chartService.getStateStorage().getChartState(parameters);
        // Both links capture this holder, so they use its parameters and state as they are at
        // click time.
        final ChartDataHolder data = new ChartDataHolder(state);
        // chart panel
        add(new ChartPanel("chartPanel", data));

        //back to dashboard link
        add(new BookmarkablePageLink("dashboardsLink", DashboardPage.class));
        //print  link
        Link printLink = new Link("printChartLink") {
            // Marks the link stateless so that it does not force this stateless page into the
            // session.
            protected boolean getStatelessHint() {
                return true;
            }

            public void onClick() {
                // Copies the holder's current parameters into new page parameters for the print
                // view.
                setResponsePage(ChartPrintPage.class, new PageParameters(data.getParameters()));
            }
        };
        add(printLink);

        //add to dashboard link
        Link link = new Link("addChartLink") {
            protected boolean getStatelessHint() {
                return true;
            }

            public void onClick() {
                // Saves the current chart state to the dashboard, then sends the user to the
                // dashboard page.
                chartService.getStateStorage().addToDashboard(data.getChartState());
                setResponsePage(DashboardPage.class);
            }
        };
        add(link);
    }
}
