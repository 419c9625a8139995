package com.alvotor.solumina.alert;

import java.util.Date;

/**
 * Defines a subscription that fires events which occur between a start and end date.
 *
 */
public interface TimeEventSubscription extends EventSubscription {
    /**
     * 
     * @param startTime start of period to check
     * @param endTime end of period to check
     */
    public void checkEvent(Date startTime, Date endTime);
}
