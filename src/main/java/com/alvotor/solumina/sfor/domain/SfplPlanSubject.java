/*
 * Holds one plan subject row as a mutable bean with a no-argument constructor and a getter and
 * setter per column. Only planId, planUpdtNo and subjectNo decide equality and hash code, so rows
 * with the same key but different titles or statuses count as the same subject.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A subject (task group) of a plan revision (SFOR_SFPL_PLAN_SUBJECT), keyed by the plan id, the
 * plan update number and the subject number; its parts (SfplPlanSubjectPart) point here.
 */
public class SfplPlanSubject implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * planId, planUpdtNo and subjectNo form the key read by equals and hashCode; changing them
	 * while the object sits in a HashSet or HashMap key leaves it in the wrong bucket.
	 */
	private String planId;
	private BigDecimal planUpdtNo;
	private BigDecimal subjectNo;
	private BigDecimal subjectRev;
	private String title;
	private String authority;
	/**
	 * A Boolean rather than boolean, so it can also be null when the value was never set.
	 */
	private Boolean obsoleteRecordFlag;
	private String subjectStatus;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null; two such objects are equal, and each hashes to 861101 (17, then
	 * 629, 23273, 861101 as three nulls each add 0).
	 */
	public SfplPlanSubject() {
	}

	/**
	 * Sets the key only; every other field stays null.
	 */
	public SfplPlanSubject(String planId, BigDecimal planUpdtNo, BigDecimal subjectNo) {
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.subjectNo = subjectNo;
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

	public BigDecimal getSubjectNo() {
		return this.subjectNo;
	}

	public void setSubjectNo(BigDecimal subjectNo) {
		this.subjectNo = subjectNo;
	}

	public BigDecimal getSubjectRev() {
		return this.subjectRev;
	}

	public void setSubjectRev(BigDecimal subjectRev) {
		this.subjectRev = subjectRev;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthority() {
		return this.authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getSubjectStatus() {
		return this.subjectStatus;
	}

	public void setSubjectStatus(String subjectStatus) {
		this.subjectStatus = subjectStatus;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Two rows are equal when all key fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SfplPlanSubject)) {
			return false;
		}
		SfplPlanSubject castOther = (SfplPlanSubject) other;
		// BigDecimal.equals also compares scale, so a subjectNo of 1 and one of 1.0 make the rows
		// unequal even though the numbers match.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this.getPlanUpdtNo() != null && this.getPlanUpdtNo().equals(castOther.getPlanUpdtNo())))
				&& ((this.getSubjectNo() == castOther.getSubjectNo()) || (this.getSubjectNo() != null && this.getSubjectNo().equals(castOther.getSubjectNo())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Multiplying by 37 before each field makes the order of the fields matter, so swapped
		// values give a different hash.
		result = 37 * result + (getPlanId() == null ? 0 : getPlanId().hashCode());
		result = 37 * result + (getPlanUpdtNo() == null ? 0 : getPlanUpdtNo().hashCode());
		result = 37 * result + (getSubjectNo() == null ? 0 : getSubjectNo().hashCode());
		return result;
	}
}
