/*
 * Supplies a Wicket repeater with the alert event types that the current user may access. The
 * service's types are filtered once in the constructor and kept as an array, so size and every
 * iterator see that same snapshot. An iterator runs from first to the end of the array and ignores
 * count.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class AlertsDataProvider implements IDataProvider
{
    private static final long serialVersionUID = 1L;
    private EventType[] eventTypes;

    public AlertsDataProvider(AlertService alertService)
    {
        EventType[] allTypes = alertService.getEventTypes();
        // Capacity is the unfiltered count, which is the upper bound for the kept list.
        ArrayList<EventType> accessibleTypes = new ArrayList<EventType>(allTypes.length );
        for (EventType et : allTypes)
        {
            if (et.userHasAccess())
            {
                accessibleTypes.add(et);
            }
        }
        eventTypes = accessibleTypes.toArray(new EventType[accessibleTypes.size()]);
    }

    
    public Iterator iterator(final int first, int count)
    {
        return new Iterator() {
            private int current = first;
            public boolean hasNext()
            {
                // With five types and first = 3, indices 3 and 4 are returned. A negative first
                // yields nothing.
                return (current < eventTypes.length && current >= 0);
            }

            
            public Object next()
            {
                return eventTypes[current++];
            }

            
            // Removal is silently ignored; the snapshot never changes.
            public void remove()
            {
            }};
    }

    public IModel model(Object obj)
    {
        // Event types must be Serializable or this cast throws.
        return new Model((Serializable) obj);
    }

    public int size()
    {
        return eventTypes.length;
    }


    public void detach()
    {
    }
}
