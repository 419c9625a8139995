package com.alvotor.common.dao;

/**
 * Listener for DataEvent's.  
 * @see com.alvotor.common.dao.DataEvent
 *
 */
public interface DataListener {
    /**
     * Called before and after the data operation that the event describes.
     */
    void beforeEvent(DataEvent event);
    void afterEvent(DataEvent event);
}
