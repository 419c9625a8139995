package com.alvotor.common.dao;

import java.util.ArrayList;

/**
 * Simple implementation of DataListener that allows chaining of events.  The
 * DataListener interface is used to notify listeners of data related events.
 * This class fans each event out to all registered listeners.
 */
public class ChainedDataListener implements DataListener {
    /**
     * Listeners are kept in registration order and each one is held once; adding one that is
     * already present changes nothing.
     */
    private ArrayList listeners = new ArrayList();

    public void addListener(DataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Listeners are called in the order they were added. If one throws, the exception propagates
     * and the remaining listeners do not see the event.
     */
    public void afterEvent(DataEvent event) {
        for (int i = 0; i < listeners.size(); i++) {
            DataListener l = (DataListener) listeners.get(i);
            l.afterEvent(event);
        }
    }

    public void beforeEvent(DataEvent event) {
        for (int i = 0; i < listeners.size(); i++) {
            DataListener l = (DataListener) listeners.get(i);
            l.beforeEvent(event);
        }
    }
}
