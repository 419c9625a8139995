package com.alvotor.solumina.integration.common;

/**
 * Hash xid to find the index value of it's URl among an instance's list of autotime URls 
 */
public class AutotimeHashFunctionImpl implements AutotimeHashFunction {

    /**
     * Hash the xid. 
     */
    public int getHashedIndex(String xid) {
        // The caller reduces this value modulo the attendance URL count to choose a row of its URL
        // matrix.
        int index = xid.hashCode();
        return Math.abs(index);
    }
}
