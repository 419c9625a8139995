/*
 * A composite key of two strings, bomId and objectId, with value-based equals and hashCode. Two
 * instances holding the same pair compare equal and hash alike, so they can act as one key in
 * hash-based collections.
 */
package com.alvotor.solumina.sfpl.domain;

public class MfgBomMmObjectId implements java.io.Serializable
{

	private String bomId;
	private String objectId;

	public MfgBomMmObjectId()
	{
	}

	public MfgBomMmObjectId(String bomId, String objectId)
	{
		this.bomId = bomId;
		this.objectId = objectId;
	}

	public String getBomId()
	{
		return this.bomId;
	}

	/**
	 * The key fields are mutable. Changing one after the object is put in a HashMap or HashSet
	 * changes its hash, and the entry can no longer be found.
	 */
	public void setBomId(String bomId)
	{
		this.bomId = bomId;
	}

	public String getObjectId()
	{
		return this.objectId;
	}

	public void setObjectId(String objectId)
	{
		this.objectId = objectId;
	}

	/**
	 * A field matches when both sides are the same reference (this covers both being null) or both
	 * are non-null and equal. One null side and one non-null side is a mismatch. Because the check
	 * uses instanceof, a subclass instance can compare equal.
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof MfgBomMmObjectId)) return false;
		MfgBomMmObjectId castOther = (MfgBomMmObjectId) other;

		return ((this.getBomId() == castOther.getBomId())
				|| (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(
						castOther.getBomId())))
				&& ((this.getObjectId() == castOther.getObjectId())
						|| (this.getObjectId() != null && castOther.getObjectId() != null && this.getObjectId()
								.equals(castOther.getObjectId())));
	}

	/**
	 * Starts at 17 and folds in each field as 37 * result + hash, counting null as 0. For example,
	 * both fields null gives 37 * (37 * 17) = 23273. Overflow wraps silently, and equal keys
	 * always hash alike because the same fields feed both methods.
	 */
	@Override
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		return result;
	}

}
