/*
 * Two-string key for DiscText, with null-tolerant value equality and a hash built from both parts,
 * so equal keys always hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class DiscTextId implements Serializable
{
	private String discId;
	private String textType;

	public DiscTextId()
	{
	}

	public DiscTextId(String discId, String textType)
	{
		this.discId = discId;
		this.textType = textType;
	}

	public String getDiscId()
	{
		return this.discId;
	}

	public void setDiscId(String discId)
	{
		this.discId = discId;
	}

	public String getTextType()
	{
		return this.textType;
	}

	public void setTextType(String textType)
	{
		this.textType = textType;
	}

	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscTextId))
			return false;
		DiscTextId castOther = (DiscTextId) other;

		// Each part compares equal when both values are null or both are equal. A null discId
		// never matches a non-null one.
		return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(castOther.getDiscId()))) && ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	public int hashCode()
	{
		// With both parts null the hash goes 17, 629, 23273. Both fields can be set, so change
		// only keys that are not currently in a hash-based collection.
		int result = 17;

		result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
