package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Composite key of a hyperlink reference in plan header text (SFFND_HTREF_PLAN_TEXT): reference
 * id, plan, plan update number and text type.
 */
public class HtrefPlanTextId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String refId;
	private String planId;
	private BigDecimal planUpdtNo;
	private String textType;

	public HtrefPlanTextId() {
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * Each part matches when both are null or both are equal (BigDecimal parts compare with their
	 * scale).
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so no separate null check is needed.
		if (!(other instanceof HtrefPlanTextId)) {
			return false;
		}
		HtrefPlanTextId castOther = (HtrefPlanTextId) other;
		// Objects.equals treats two nulls as equal. BigDecimal.equals counts scale, so a
		// planUpdtNo of 1 does not match 1.0.
		return Objects.equals(refId, castOther.refId)
				&& Objects.equals(planId, castOther.planId)
				&& Objects.equals(planUpdtNo, castOther.planUpdtNo)
				&& Objects.equals(textType, castOther.textType);
	}

	@Override
	public int hashCode() {
		// Must list exactly the fields compared in equals; hashing a part that equals ignores
		// would split equal keys across hash buckets.
		return Objects.hash(refId, planId, planUpdtNo, textType);
	}
}
