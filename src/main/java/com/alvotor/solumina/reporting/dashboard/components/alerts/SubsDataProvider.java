/*
 * Feeds the current user's alert subscriptions to a Wicket repeater. Unlike AlertsDataProvider, it
 * keeps no snapshot: size and iterator each ask the alert service afresh for the logged-in user's
 * subscriptions. An iterator runs from first to the end of the fetched array and ignores count.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscription;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class SubsDataProvider implements IDataProvider
{
    private static final long serialVersionUID = 1L;
    private AlertService alertService;

    public SubsDataProvider(AlertService alertService)
    {
        this.alertService = alertService;
    }

    
    public Iterator iterator(final int first, int count)
    {
        String userId = ContextUtil.getUsername();
        // The array is captured by the anonymous iterator, so one iteration sees a single
        // consistent fetch.
        final EventSubscription[] subs = alertService.getEventSubscriptions(userId);
        
        return new Iterator() {
            private int current = first;
            public boolean hasNext()
            {
                // A negative first yields nothing. A first at or past the length also yields
                // nothing.
                return (current < subs.length && current >= 0);
            }

            
            public Object next()
            {
                return subs[current++];
            }

            
            // Removal is silently ignored; deletion goes through the alert service instead.
            public void remove()
            {
            }};
    }

    public IModel model(Object obj)
    {
        return new Model((Serializable) obj);
    }

    public int size()
    {
        String userId = ContextUtil.getUsername();        
        // A separate service call from the one made in iterator.
        return alertService.getEventSubscriptions(userId).length;
    }


    public void detach()
    {
    }
}
