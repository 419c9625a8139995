/*
 * Home page of the dashboard, built as an Ajax tab panel whose tabs depend on the current user. A
 * user with alert rights gets an Alerts tab, then there is one tab per group of high-level charts,
 * skipping three groups that need a view privilege. A Dashboard tab of saved charts is put first
 * when the user has saved charts or when no other tab exists. Each chart tab shows a three-column
 * ChartGrid fed by a GridModel. showErrorBox lets child components report errors through a shared
 * modal window.
 */
package com.alvotor.solumina.reporting.dashboard;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.dashboard.components.ChartGrid;
import com.alvotor.solumina.reporting.dashboard.components.alerts.AlertsTab;
import com.alvotor.solumina.web.ErrorPanel;
import com.alvotor.solumina.web.StatelessWebPage;
import com.alvotor.solumina.web.UserPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.wicket.PageParameters;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.ajax.markup.html.tabs.AjaxTabbedPanel;
import org.apache.wicket.extensions.markup.html.tabs.AbstractTab;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class DashboardPage extends StatelessWebPage implements DashboardConstants {
    /**
     * The modal used by showErrorBox; it is assigned in initPage.
     */
    private ModalWindow errorBox;

    /**
     * Chart list model class
     */
    private class DashboardGridModel extends GridModel {

        /**
         * @param columns number of columns
         */
        public DashboardGridModel(int columns) {
            super(null, columns);
        }

        /**
         * Reads the saved dashboard charts from storage on every getObject, so charts that are
         * added or removed show up on the next render.
         */
        protected List getChartStates() {
            DashboardApplication app = (DashboardApplication) getApplication();
            return app.getChartService().getStateStorage().getDashboardCharts();
        }
    }

    /**
     * Tab panel
     */
    private static class Tab extends Panel {
        public Tab(String id, IModel model, boolean closable) {
            super(id);
            // closable is true only for the Dashboard tab and false for group tabs.
            final ChartGrid grid = new ChartGrid("chartGrid", model, closable);
            add(grid);
        }
    }

    /**
     * Constructor
     *
     * @param parameters page parameters
     */
    public DashboardPage(PageParameters parameters) {
        super(parameters);
        setOutputMarkupId(true);
        initPage();
    }

    private void initPage() {
        DashboardApplication app = (DashboardApplication) getApplication();
        //create tabs
        SoluminaUser user = ContextUtil.getUser();
        HashMap groups = new HashMap();
        List tabs = new ArrayList();
        // Without a logged-in user no group or Alerts tab is built, so only the Dashboard tab
        // appears.
        if (user != null) {
            if (user.hasPrivilege("ALERTS_EDIT")) {
                createAlertsTab(app, tabs);
            }
            List charts = app.getChartService().getHighLevelCharts();
            for (int i = 0; i < charts.size(); i++) {
                Chart chart = (Chart) charts.get(i);
                String group = chart.getGroupName();
                // Three named groups need a view privilege; charts in any other group are shown to
                // any logged-in user.
                if ("Backlog".equalsIgnoreCase(group) && !user.hasPrivilege("RPT_BACKLOG_VIEW")) {
                    continue;
                }
                if ("Cycle Time".equalsIgnoreCase(group) && !user.hasPrivilege("RPT_CYCLETIME_VIEW")) {
                    continue;
                }
                if ("Schedule Performance".equalsIgnoreCase(group) && !user.hasPrivilege("RPT_SCHEDPERF_VIEW")) {
                    continue;
                }
                // The first chart of a group creates that group's list and its tab; the tab keeps
                // a reference to the list, so charts added to the group later still appear in it.
                List list = (List) groups.get(group);
                if (list == null) {
                    list = new ArrayList();
                    groups.put(group, list);
                    final List chartStates = list;
                    tabs.add(new AbstractTab(new Model(group)) {
                        public Panel getPanel(String text) {
                            // Each time the tab panel is created, it gets a new three-column
                            // GridModel over the fixed list of this group.
                            return new Tab(text, new GridModel(chartStates, 3), false);
                        }
                    });
                }

                // Group tabs hold states resolved at page build, whereas the Dashboard tab reads
                // storage live.
                list.add(app.getChartService().getStateStorage().getChartState(chart));
            }
        }

        add(new Label("rating"));

        //create dashboard tab
        //if there is no more tabs or if user saved some
        if ((tabs.size() == 0) || !app.getChartService().getStateStorage().getDashboardCharts().isEmpty()) {
            createDashboardPanel(tabs);
        }
        add(new AjaxTabbedPanel("tabs", tabs));

        add(errorBox = new ModalWindow("errorBox"));

        add(new UserPanel("user", errorBox));
    }

    protected void createDashboardPanel(List tabs) {
        // Index 0 puts Dashboard ahead of every other tab.
        tabs.add(0, new AbstractTab(new Model("Dashboard")) {
            public Panel getPanel(String text) {
                return new Tab(text, new DashboardGridModel(3), true);
            }
        });
    }


    /**
     * Runs before the group tabs are built, so Alerts comes right after any Dashboard tab.
     */
    protected void createAlertsTab(final DashboardApplication app, List tabs) {
        //add alerts tab
        tabs.add(new AbstractTab(new Model("Alerts")) {
            public Panel getPanel(String text) {
                return new AlertsTab(text, app.getAlertService());
            }
        });
    }

    /**
     * Lets child components show an error in the page's modal during an Ajax request.
     */
    public void showErrorBox(AjaxRequestTarget target, String message) {
        ErrorPanel.show(target, errorBox, message);
    }

    public void showErrorBox(AjaxRequestTarget target, Throwable ex) {
        ErrorPanel.show(target, errorBox, ex);
    }
}
