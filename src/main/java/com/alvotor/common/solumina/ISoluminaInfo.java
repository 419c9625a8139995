package com.alvotor.common.solumina;

/**
 * Interface that returns information about this Solumina node.
 */
public interface ISoluminaInfo {
    /**
     * Returns the capabilities of this node.
     */
    public String getCapabilities();
    
    /**
     * Returns the id of this node.
     */
    public String getNodeId();
    
    /**
     * Returns the Solumina information of this node.
     */
    public String getSoluminaInfo();
    
    /**
     * Returns the version of this Solumina MT
     * installation.
     */
    public String getSoluminaMTVersion();

    /**
     * Returns the version of this Solumina DB
     * installation.
     */
    public String getSoluminaDBVersion();
}
