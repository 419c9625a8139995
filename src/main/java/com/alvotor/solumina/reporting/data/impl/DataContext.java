package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.reporting.data.DataSnapshot;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds information about operation and hold snapshots
 */
public class DataContext {
    /**
     * Set before any copy runs; its snapshot id is the first field of every hold and operation key
     * built from this context.
     */
    public DataSnapshot snapshot;
    
    // Caches for operation and hold snapshots
    public Map holdCache = new HashMap();
    /**
     * Keyed by HoldId and OperationId, so equal keys built from different source rows land on the
     * same cached record.
     */
    public Map operationCache = new HashMap();
}
