/*
 * Composite key of eight values, made up of three target values, an action, three precedent values
 * and a condition, each stored in a mutable field with plain accessors. equals and hashCode both
 * cover all eight fields through the getters and treat null the same way, so they stay consistent.
 * Two keys match only when every field matches.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperPrecedenceId implements Serializable
{

	/**
	 * All eight fields take part in equals and hashCode. A key with some null fields is still
	 * valid, but it only matches another key that has null in the same positions.
	 */
	private String targetOrderId;
	private BigDecimal targetOperKey;
	private BigDecimal targetStepKey;
	private String operAction;
	private String precedentPlanId;
	/**
	 * precedentPlanVersion is a BigDecimal whose scale counts in equals, so version 2 and version
	 * 2.0 produce different keys and usually different hashes.
	 */
	private BigDecimal precedentPlanVersion;
	private BigDecimal precedentOperKey;
	/**
	 * condition is compared with String.equals, which is case-sensitive, so values that differ
	 * only in letter case form distinct keys.
	 */
	private String condition;

	public OperPrecedenceId()
	{
	}

	/**
	 * The arguments are positional, and several share a type: targetOrderId, operAction,
	 * precedentPlanId and condition are all Strings, and the four numbers are all BigDecimal. An
	 * out-of-order call therefore compiles and quietly builds a different key.
	 */
	public OperPrecedenceId(String targetOrderId, BigDecimal targetOperKey, BigDecimal targetStepKey, String operAction, String precedentPlanId, BigDecimal precedentPlanVersion, BigDecimal precedentOperKey, String condition)
	{
		this.targetOrderId = targetOrderId;
		this.targetOperKey = targetOperKey;
		this.targetStepKey = targetStepKey;
		this.operAction = operAction;
		this.precedentPlanId = precedentPlanId;
		this.precedentPlanVersion = precedentPlanVersion;
		this.precedentOperKey = precedentOperKey;
		this.condition = condition;
	}

	public String getTargetOrderId()
	{
		return targetOrderId;
	}

	public void setTargetOrderId(String targetOrderId)
	{
		this.targetOrderId = targetOrderId;
	}

	public BigDecimal getTargetOperKey()
	{
		return targetOperKey;
	}

	public void setTargetOperKey(BigDecimal targetOperKey)
	{
		this.targetOperKey = targetOperKey;
	}

	public BigDecimal getTargetStepKey()
	{
		return targetStepKey;
	}

	public void setTargetStepKey(BigDecimal targetStepKey)
	{
		this.targetStepKey = targetStepKey;
	}

	public String getOperAction()
	{
		return operAction;
	}

	public void setOperAction(String operAction)
	{
		this.operAction = operAction;
	}

	public String getPrecedentPlanId()
	{
		return precedentPlanId;
	}

	public void setPrecedentPlanId(String precedentPlanId)
	{
		this.precedentPlanId = precedentPlanId;
	}

	public BigDecimal getPrecedentPlanVersion()
	{
		return precedentPlanVersion;
	}

	public void setPrecedentPlanVersion(BigDecimal precedentPlanVersion)
	{
		this.precedentPlanVersion = precedentPlanVersion;
	}

	public BigDecimal getPrecedentOperKey()
	{
		return precedentOperKey;
	}

	public void setPrecedentOperKey(BigDecimal precedentOperKey)
	{
		this.precedentOperKey = precedentOperKey;
	}

	public String getCondition()
	{
		return condition;
	}

	public void setCondition(String condition)
	{
		this.condition = condition;
	}

	/**
	 * Checks the eight fields in declaration order and stops at the first mismatch. Each check is
	 * null-safe, matching when both values are null or when equals agrees. A differing condition
	 * alone, for example, makes otherwise identical keys unequal. The instanceof test lets a
	 * subclass instance compare equal.
	 */
	public boolean equals(Object other)
	{
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof OperPrecedenceId)) return false;
		OperPrecedenceId castOther = (OperPrecedenceId) other;

		return ((this.getTargetOrderId() == castOther.getTargetOrderId()) || (this.getTargetOrderId() != null && castOther.getTargetOrderId() != null && this
		        .getTargetOrderId().equals(castOther.getTargetOrderId())))
		        && ((this.getTargetOperKey() == castOther.getTargetOperKey()) || (this.getTargetOperKey() != null && castOther.getTargetOperKey() != null && this
		                .getTargetOperKey().equals(castOther.getTargetOperKey())))
		        && ((this.getTargetStepKey() == castOther.getTargetStepKey()) || (this.getTargetStepKey() != null && castOther.getTargetStepKey() != null && this
		                .getTargetStepKey().equals(castOther.getTargetStepKey())))
		        && ((this.getOperAction() == castOther.getOperAction()) || (this.getOperAction() != null && castOther.getOperAction() != null && this.getOperAction().equals(castOther.getOperAction())))
		        && ((this.getPrecedentPlanId() == castOther.getPrecedentPlanId()) || (this.getPrecedentPlanId() != null && castOther.getPrecedentPlanId() != null && this
		                .getPrecedentPlanId().equals(castOther.getPrecedentPlanId())))
		        && ((this.getPrecedentPlanVersion() == castOther.getPrecedentPlanVersion()) || (this.getPrecedentPlanVersion() != null && castOther.getPrecedentPlanVersion() != null && this
		                .getPrecedentPlanVersion().equals(castOther.getPrecedentPlanVersion())))
		        && ((this.getPrecedentOperKey() == castOther.getPrecedentOperKey()) || (this.getPrecedentOperKey() != null && castOther.getPrecedentOperKey() != null && this
		                .getPrecedentOperKey().equals(castOther.getPrecedentOperKey())))
		        && ((this.getCondition() == castOther.getCondition()) || (this.getCondition() != null && castOther.getCondition() != null && this.getCondition().equals(castOther.getCondition())));
	}

	/**
	 * Folds eight field hashes as result = 37 * result + h, starting from 17 and using 0 for null.
	 * With all fields null, 17*37^5 = 1178847269 still fits in an int but 17*37^6 does not, so the
	 * value wraps around, which does no harm to hashing. Any field change alters the hash, so do
	 * not mutate a key while it is stored in a HashMap or HashSet.
	 */
	public int hashCode()
	{
		int result = 17;

		result = 37 * result + (getTargetOrderId() == null ? 0 : this.getTargetOrderId().hashCode());
		result = 37 * result + (getTargetOperKey() == null ? 0 : this.getTargetOperKey().hashCode());
		result = 37 * result + (getTargetStepKey() == null ? 0 : this.getTargetStepKey().hashCode());
		result = 37 * result + (getOperAction() == null ? 0 : this.getOperAction().hashCode());
		result = 37 * result + (getPrecedentPlanId() == null ? 0 : this.getPrecedentPlanId().hashCode());
		result = 37 * result + (getPrecedentPlanVersion() == null ? 0 : this.getPrecedentPlanVersion().hashCode());
		result = 37 * result + (getPrecedentOperKey() == null ? 0 : this.getPrecedentOperKey().hashCode());
		result = 37 * result + (getCondition() == null ? 0 : this.getCondition().hashCode());
		return result;
	}
}
