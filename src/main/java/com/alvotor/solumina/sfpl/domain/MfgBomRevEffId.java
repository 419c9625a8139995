/*
 * A composite key of three strings, bomId, unitType and effFrom, with value-based equals and
 * hashCode. Instances with the same three values compare equal and hash alike.
 */
package com.alvotor.solumina.sfpl.domain;

public class MfgBomRevEffId implements java.io.Serializable
{

	private String bomId;
	private String unitType;
	private String effFrom;

	public MfgBomRevEffId()
	{
	}

	public MfgBomRevEffId(String bomId, String unitType, String effFrom)
	{
		this.bomId = bomId;
		this.unitType = unitType;
		this.effFrom = effFrom;
	}

	public String getBomId()
	{
		return this.bomId;
	}

	public void setBomId(String bomId)
	{
		this.bomId = bomId;
	}

	public String getUnitType()
	{
		return this.unitType;
	}

	public void setUnitType(String unitType)
	{
		this.unitType = unitType;
	}

	public String getEffFrom()
	{
		return this.effFrom;
	}

	/**
	 * All three key fields are mutable. Changing one while the key sits in a hash-based collection
	 * changes its hash, and the entry becomes unreachable.
	 */
	public void setEffFrom(String effFrom)
	{
		this.effFrom = effFrom;
	}

	/**
	 * All three fields must match. Each comparison is null-safe: both null counts as equal, and
	 * one null against a value does not.
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof MfgBomRevEffId)) return false;
		MfgBomRevEffId castOther = (MfgBomRevEffId) other;

		return ((this.getBomId() == castOther.getBomId())
				|| (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(
						castOther.getBomId())))
				&& ((this.getUnitType() == castOther.getUnitType())
						|| (this.getUnitType() != null && castOther.getUnitType() != null && this.getUnitType()
								.equals(castOther.getUnitType())))
				&& ((this.getEffFrom() == castOther.getEffFrom())
						|| (this.getEffFrom() != null && castOther.getEffFrom() != null && this.getEffFrom()
								.equals(castOther.getEffFrom())));
	}

	/**
	 * Folds the fields in order as 37 * result + hash, starting from 17, with null as 0. All three
	 * null gives 37 * 37 * 37 * 17 = 861101. Because the fields are combined in order, moving a
	 * value from one field to another usually changes the result.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result + (getUnitType() == null ? 0 : this.getUnitType().hashCode());
		result = 37 * result + (getEffFrom() == null ? 0 : this.getEffFrom().hashCode());
		return result;
	}

}
