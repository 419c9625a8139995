/*
 * Data-change subscription on the SFWID_HOLDS table that raises an alert when a hold is created.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.DataChangeEvent;
import com.alvotor.solumina.alert.DataEventSubscriptionImpl;

import java.sql.SQLException;
import java.util.Map;

public class HoldCreateSubscription extends DataEventSubscriptionImpl {
    public static final String EVENT_TYPE = "Hold Created Alert";

    public HoldCreateSubscription(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
        // Restricts which data-change actions on the watched table trigger this subscription.
        setActionMask(2);
        addTable("SFWID_HOLDS");
    }

    @Override
    protected Map loadParameters(DataChangeEvent e) {
        return HoldUtils.loadParameters(getDao(), e);
    }
}
