package com.alvotor.common.solumina;

/**
 * This interface is used to notify other classes about cluster events that
 * occur. 
 */
public interface IClusterEventListener {
    /**
     * Receives any cluster events.
     */
    public void handleClusterEvent(ClusterEvent event);
}
