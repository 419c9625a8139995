/*
 * Serves as a value key built from three strings: bomId, bomCompId and configId. Two instances are
 * equal when all three strings match, and hashCode folds the same three fields, so equal keys
 * always hash alike. Every field has a public setter, so a key can change after it is built.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomCompConfigId implements Serializable {

    private String bomId;
    private String bomCompId;
    private String configId;

    
    public MfgBomCompConfigId() {
    }
    
    public MfgBomCompConfigId(String bomId, String bomCompId, String configId) {
        this.bomId = bomId;
        this.bomCompId = bomCompId;
        this.configId = configId;
    }
   
    public String getBomId() {
        return this.bomId;
    }
    
    /**
     * Changing any key field after the instance is stored in a HashSet or used as a HashMap key
     * changes its hash, and it may then not be found again.
     */
    public void setBomId(String bomId) {
        this.bomId = bomId;
    }
    public String getBomCompId() {
        return this.bomCompId;
    }
    
    public void setBomCompId(String bomCompId) {
        this.bomCompId = bomCompId;
    }
    public String getConfigId() {
        return this.configId;
    }
    
    public void setConfigId(String configId) {
        this.configId = configId;
    }

    /**
     * Two fields match when both are the same reference, which includes both being null, or both
     * are non-null and String.equals holds; one null and one non-null never match.
     */
    public boolean equals(final Object other) {
        if ( this == other ) {
        	return true;
        }
        if ( ( other == null ) ) {
        	return false;
        }
        // The instanceof test rejects other classes, including MfgBomCompConfigOrigId, even when
        // that object holds the same three strings.
        if ( !(other instanceof MfgBomCompConfigId) ) {
        	return false;
        }
        MfgBomCompConfigId castOther = (MfgBomCompConfigId) other; 
        
        return (
                ( this.getBomId() == castOther.getBomId() ) || ( this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId()) )
            )
            && (
                ( this.getBomCompId() == castOther.getBomCompId() ) || ( this.getBomCompId() != null && castOther.getBomCompId() != null && this.getBomCompId().equals(castOther.getBomCompId()) )
            )
            && (
                ( this.getConfigId() == castOther.getConfigId() ) || ( this.getConfigId() != null && castOther.getConfigId() != null && this.getConfigId().equals(castOther.getConfigId()) )
            );
    }
    
    /**
     * Starts at 17 and, for each field in turn, multiplies by 37 and adds that string's hash, with
     * null counting as 0; with all three null the result is 17*37*37*37 = 861101, and any overflow
     * wraps as int arithmetic does.
     */
    public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getBomId() == null ? 0 : getBomId().hashCode() );
        result = 37 * result + ( getBomCompId() == null ? 0 : getBomCompId().hashCode() );
        result = 37 * result + ( getConfigId() == null ? 0 : getConfigId().hashCode() );
        
        return result;
    }
}
