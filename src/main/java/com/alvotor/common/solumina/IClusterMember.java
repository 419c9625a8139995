/*
 * Describes one cluster node by network address, port and a writable node id.
 */
package com.alvotor.common.solumina;

import java.net.InetAddress;

public interface IClusterMember {
    public InetAddress getAddress();     
    
    public int getPort();
    
    public String getNodeId();
    
    public void setNodeId(String id);
}
