/*
 * Three-string key that repeats a DiscTextId's two parts and adds a tag. It gives value equality
 * and a hash over all three parts, so keys that share discId and textType differ only by tag.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class DiscTextSubvarId implements Serializable
{
	private String discId;
	private String textType;
	private String tag;

	public DiscTextSubvarId()
	{
	}

	public DiscTextSubvarId(String discId, String textType, String tag)
	{
		this.discId = discId;
		this.textType = textType;
		this.tag = tag;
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

	public String getTag()
	{
		return this.tag;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscTextSubvarId))
			return false;
		DiscTextSubvarId castOther = (DiscTextSubvarId) other;

		// All three parts must match. Two nulls count as equal, null against non-null counts as
		// unequal, and strings are compared case-sensitively.
		return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(castOther.getDiscId()))) && ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType()))) && ((this.getTag() == castOther.getTag()) || (this.getTag() != null && castOther.getTag() != null && this.getTag().equals(castOther.getTag())));
	}

	public int hashCode()
	{
		// Uses the same 17-and-37 scheme as DiscTextId. When only the tag is null, the result is
		// 37 times DiscTextId's hash for the same two parts.
		int result = 17;

		result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		result = 37 * result + (getTag() == null ? 0 : this.getTag().hashCode());
		return result;
	}

}
