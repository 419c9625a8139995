/*
 * Combines three strings, bomId, bomCompId and refDes, into the key for MfgBomCompRefDes rows. Its
 * equals and hashCode compare values, so two separately built keys with the same strings match in
 * sets and maps.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomCompRefDesId implements Serializable
{

	// Fields

	private String bomId;
	private String bomCompId;
	private String refDes;

	// Constructors

	/** default constructor */
	public MfgBomCompRefDesId()
	{
	}

	/** full constructor */
	public MfgBomCompRefDesId(String bomId, String bomCompId, String refDes)
	{
		this.bomId = bomId;
		this.bomCompId = bomCompId;
		this.refDes = refDes;
	}

	// Property accessors

	public String getBomId()
	{
		return this.bomId;
	}

	/**
	 * The setters change the key in place. Changing a key already stored in a HashSet or HashMap
	 * alters its hash, and the entry can then no longer be found.
	 */
	public void setBomId(String bomId)
	{
		this.bomId = bomId;
	}

	public String getBomCompId()
	{
		return this.bomCompId;
	}

	public void setBomCompId(String bomCompId)
	{
		this.bomCompId = bomCompId;
	}

	public String getRefDes()
	{
		return this.refDes;
	}

	public void setRefDes(String refDes)
	{
		this.refDes = refDes;
	}

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also accepts subclasses, and it already rejects null.
		if (!(other instanceof MfgBomCompRefDesId))
			return false;
		MfgBomCompRefDesId castOther = (MfgBomCompRefDesId) other;

		// Each part matches if both sides are the same reference, including both null, or both are
		// non-null and equal by String.equals. One null and one non-null never match.
		return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null
				&& castOther.getBomId() != null && this.getBomId().equals(
				castOther.getBomId())))
				&& ((this.getBomCompId() == castOther.getBomCompId()) || (this
						.getBomCompId() != null
						&& castOther.getBomCompId() != null && this
						.getBomCompId().equals(castOther.getBomCompId())))
				&& ((this.getRefDes() == castOther.getRefDes()) || (this
						.getRefDes() != null && castOther.getRefDes() != null && this
						.getRefDes().equals(castOther.getRefDes())));
	}

	@Override
	public int hashCode()
	{
		// Folds the three parts starting from seed 17 with multiplier 37, counting null as 0,
		// which agrees with how equals treats null. With all parts null the result is 17*37*37*37
		// = 861101. Int overflow wraps silently.
		int result = 17;

		result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37 * result
				+ (getBomCompId() == null ? 0 : this.getBomCompId().hashCode());
		result = 37 * result + (getRefDes() == null ? 0 : this.getRefDes().hashCode());
		return result;
	}

}
