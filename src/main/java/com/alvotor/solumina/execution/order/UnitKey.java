/*
 * UnitKey names a unit by a lot ID and a serial ID. Equality and hashing need both fields to
 * match, and two nulls count as equal.
 */
package com.alvotor.solumina.execution.order;

import org.apache.commons.lang.builder.ToStringBuilder;

public class UnitKey {
	/**
	 * No constructor sets these fields, so a new key has both IDs null until the setters run.
	 */
	private String lotID;
	private String serialID;
	
	public String getLotID() {
		return lotID;
	}
	public String getSerialID() {
		return serialID;
	}
	
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}
	
	public void setLotID(String lotID) {
		this.lotID = lotID;
	}
	
	public void setSerialID(String serialID) {
		this.serialID = serialID;
	}
	
	/**
	 * With both IDs null: 31*1+0=31, then 31*31+0=961. Setting either ID changes the hash, so
	 * don't change a key while it is stored in a hash map or set.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((lotID == null) ? 0 : lotID.hashCode());
		result = prime * result
				+ ((serialID == null) ? 0 : serialID.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact same class, so a subclass never equals a UnitKey.
		if (getClass() != obj.getClass()) {
			return false;
		}
		UnitKey other = (UnitKey) obj;
		if (lotID == null) {
			if (other.lotID != null) {
				return false;
			}
		} else if (!lotID.equals(other.lotID)) {
			return false;
		}
		if (serialID == null) {
			if (other.serialID != null) {
				return false;
			}
		} else if (!serialID.equals(other.serialID)) {
			return false;
		}
		return true;
	}
	
	
}
