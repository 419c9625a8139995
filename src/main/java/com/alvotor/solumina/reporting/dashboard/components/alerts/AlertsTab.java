/*
 * Places the subscribable alert types beside the user's subscriptions, passing the subscriptions
 * panel to the alerts panel so sign-ups refresh it.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.solumina.alert.AlertService;

import org.apache.wicket.markup.html.panel.Panel;

public class AlertsTab extends Panel
{
    public AlertsTab(String id, AlertService alertService)
    {
        super(id);
        
        SubscriptionsPanel sp = new SubscriptionsPanel("subscriptions", alertService);
        add(new AlertsPanel("alerts", alertService, sp));
        add(sp);
    }
}
