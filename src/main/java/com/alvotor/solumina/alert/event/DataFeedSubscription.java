/*
 * Generic subscription that adds nothing to EventSubscriptionImpl; the factory falls back to it
 * for unrecognised event types.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscriptionImpl;

import java.sql.SQLException;

public class DataFeedSubscription extends EventSubscriptionImpl {
    
    public DataFeedSubscription(AlertService asvc, AlertNameDef sub) throws SQLException{
        super(asvc, sub);
    }

}
