package com.alvotor.common.solumina;

/**
 * Interface defining the basics of a cluster service.
 * <p>
 * Use the ClusterEvent class for exchanging information via the cluster service.
 * </p>
 * 
 */
public interface ISoluminaCluster {
    /**
     * Returns whether this node runs in a standalone configuration.
     */
    public boolean isStandalone();
    
    /**
     * Returns whether this node is the Coordinator of the cluster.
     */
    public boolean isCoordinator();
    
    /**
     * Sends a cluster-specific event.  To receive cluster-specific events,
     * register an IClusterEventListener.
     */
    public void sendClusterEvent(ClusterEvent event);
    
    /**
     * Registers a ClusterEventListener.
     */
    public void addClusterEventListener(IClusterEventListener listener);
    
    /**
     * Removes a ClusterEventListener.
     */
    public void removeClusterEventListener(IClusterEventListener listener);
     
    /**
     * Sets the unique ID that defines this nodes cluster member.
     */
    public void setLocalNodeId(String localNodeId);
    
    /**
     * Returns a unique ID that defines this nodes cluster member.
     */
    public String getLocalNodeId();    
    
    /**
     * Returns this local member of the cluster.  
     */
    public IClusterMember getLocalMember();    

    /**
     * Returns all members in this cluster.
     */
    public IClusterMember[] getMembers();
}
