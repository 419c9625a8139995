/*
 * Base for subscriptions checked over a time window: subclasses implement checkEvent for a date
 * range and can use compare to test an event's column values against the subscription's
 * conditions.
 */
package com.alvotor.solumina.alert;

import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public abstract class TimeEventSubscriptionImpl extends EventSubscriptionImpl implements TimeEventSubscription {

    public TimeEventSubscriptionImpl(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
    }

    /**
     * Every condition other than the % wildcard must match, and the check stops at the first
     * mismatch. If the map is empty or holds only wildcards, the result is false.
     */
    protected boolean compare(Map testColumnValues) {
        boolean res = false;
        for (Iterator it = this.getColumnValues().keySet().iterator(); it.hasNext();) {
            String conditionColumn = (String) it.next();
            String conditionValue = (String) this.getColumnValues().get(conditionColumn);
            if ("%".equals(conditionValue)) {
                continue;
            }
            Object value = testColumnValues.get(conditionColumn);

            res = (compare(value, conditionValue) == 0);
            if (!res) {
                break;
            }

        }
        return res;
    }

    public abstract void checkEvent(Date fromDate, Date toDate);
}
