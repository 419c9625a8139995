/*
 * Composite key made of disc id, line number and cause type, with value equality over those three
 * fields. Two separately built keys for the same values therefore match in hash-based collections.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscCauseId implements Serializable
{
	private String discId;
	private BigDecimal discLineNo;
	private String causeType;

	public DiscCauseId()
	{
	}

	public DiscCauseId(String discId, BigDecimal discLineNo, String causeType)
	{
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.causeType = causeType;
	}

	public String getDiscId()
	{
		return this.discId;
	}

	public void setDiscId(String discId)
	{
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo()
	{
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo)
	{
		this.discLineNo = discLineNo;
	}

	public String getCauseType()
	{
		return this.causeType;
	}

	public void setCauseType(String causeType)
	{
		this.causeType = causeType;
	}

	/**
	 * Compares each field null-safely: two nulls match, and a null never matches a non-null.
	 * discLineNo uses BigDecimal.equals, so 1.0 and 1.00 are different keys. The instanceof test
	 * also lets a subclass instance match.
	 */
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof DiscCauseId))
			return false;
		DiscCauseId castOther = (DiscCauseId) other;

		return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(castOther.getDiscId())))
				&& ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this.getDiscLineNo() != null && castOther.getDiscLineNo() != null && this.getDiscLineNo().equals(castOther.getDiscLineNo())))
				&& ((this.getCauseType() == castOther.getCauseType()) || (this.getCauseType() != null && castOther.getCauseType() != null && this.getCauseType().equals(castOther.getCauseType())));
	}

	/**
	 * Seeds 17 and folds in each field with multiplier 37, a null field adding 0. With all three
	 * fields null the result is 17 × 37³ = 861101. A setter call changes this value, so a key must
	 * not be altered while it sits in a HashSet or HashMap.
	 */
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
		result = 37 * result + (getCauseType() == null ? 0 : this.getCauseType().hashCode());
		return result;
	}

}
