/*
 * Acts as the three-string key for MfgBomCompConfigOrig, with equality and hashing over bomId,
 * bomCompId and configId. equals and hashCode read the same fields, so equal keys always share a
 * hash. The public setters let a key change after it is created.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomCompConfigOrigId implements Serializable {

	/**
	 * Pinning serialVersionUID keeps serialized instances readable after changes that would
	 * otherwise alter the computed value.
	 */
	private static final long serialVersionUID = 1L;
	private String bomId;
	private String bomCompId;
	private String configId;

	public MfgBomCompConfigOrigId() {
	}

	public MfgBomCompConfigOrigId(String bomId, String bomCompId, String configId) {
		super();
		this.bomId = bomId;
		this.bomCompId = bomCompId;
		this.configId = configId;
	}
	
	public String getBomId() {
		return bomId;
	}
	
	public void setBomId(String bomId) {
		this.bomId = bomId;
	}
	
	public String getBomCompId() {
		return bomCompId;
	}
	
	public void setBomCompId(String bomCompId) {
		this.bomCompId = bomCompId;
	}
	
	public String getConfigId() {
		return configId;
	}
	
	public void setConfigId(String configId) {
		this.configId = configId;
	}
	
	/**
	 * Fields are compared pairwise: equal when both are the same reference, which covers both
	 * being null, or both are non-null and String.equals holds. The instanceof check means a
	 * MfgBomCompConfigId with identical strings is still not equal.
	 */
	@Override
	public boolean equals(final Object other) {
		if ( this == other ) {
			return true;
		}
		if ( ( other == null ) ) {
			return false;
		}
		if ( !(other instanceof MfgBomCompConfigOrigId) ) {
			return false;
		}
		MfgBomCompConfigOrigId castOther = (MfgBomCompConfigOrigId) other; 
		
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
	 * Seeds 17 and multiplies by 37 before adding each field's hash, with null counting as 0; for
	 * bomId "A" and the other two null, (17*37 + 65)*37*37 = 950086.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		
		result = 37 * result + ( getBomId() == null ? 0 : getBomId().hashCode() );
		result = 37 * result + ( getBomCompId() == null ? 0 : getBomCompId().hashCode() );
		result = 37 * result + ( getConfigId() == null ? 0 : getConfigId().hashCode() );
		
		return result;
	}
}
