/*
 * Key of a chart: owner user id plus integer position, with value-based equals and hashCode so
 * that separately built keys with the same values compare and hash alike.
 */
package com.alvotor.solumina.sfrpt.domain;

import java.io.Serializable;

public class ChartId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ownerUserid;
	private int position;

	/**
	 * This is the default constructor
	 */
	public ChartId() {

	}

	/**
	 * This is the fully populated constructor and accepts values for
	 * each of the instance variables in the table
	 *
	 */
	public ChartId(String ownerUserid, int position) {

		this.ownerUserid = ownerUserid;
		this.position = position;
	}

	// setters and getters

	public String getOwnerUserid(){

		return ownerUserid;
	}

	public void setOwnerUserid(String ownerUserId){

		this.ownerUserid = ownerUserId;
	}

	public int getPosition(){

		return position;
	}

	public void setPosition(int position){

		this.position = position;
	}

	public boolean equals(Object other) {

		if (this == other) return true;
		if (other == null) return false;
		if (!(other instanceof ChartId)) return false;

		ChartId castOther = (ChartId) other;

		// Owner ids match when both are null, or when both are non-null and equal; a null id never
		// matches a non-null one. Positions must also be equal.
		return ((this.getOwnerUserid() == castOther.getOwnerUserid()) || (this.getOwnerUserid() != null
			    && castOther.getOwnerUserid() != null && this.getOwnerUserid().equals(castOther.getOwnerUserid())))
			    && (this.getPosition() == castOther.getPosition());
	}

	public int hashCode() {

		int result = 17;
		// A null owner adds 0. Example: a null owner with position 3 gives 37*17+0 = 629, then
		// 37*629+3 = 23276.
		result = 37 * result + (getOwnerUserid() == null ? 0 : this.getOwnerUserid().hashCode());
		result = 37 * result + this.getPosition();
		return result;
	}
}
