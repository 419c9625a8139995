package com.alvotor.solumina.alert;

import java.util.Date;

/**
 * Defines a subscription that fires events which occur between a start and end date.
 *
 */
public interface TimeEventSubscription extends EventSubscription {
    /**
     * 
     * @param fromDate start of period to check
     * @param toDate end of period to check
     */
    public void checkEvent(Date fromDate, Date toDate);
}
