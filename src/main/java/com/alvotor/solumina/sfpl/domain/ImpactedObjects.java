/*
 * Bundles one impacted item under a change, keyed by an ImpactedObjectsId and tied to an
 * AffectedObjects parent. It records the item's type, a used-in flag, approval and review state,
 * audit fields, and optional plan, order, inspection and BOM references. The nine-argument
 * constructor fills only the key, parent, type, flags, status and audit fields; the full
 * constructor sets every field, including the PlannedActions set. All other members read or write
 * a single field, and equality is Object's identity test because equals is not overridden.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ImpactedObjects implements Serializable {

	/**
	 * This key is compared by value through ImpactedObjectsId.equals, but the object itself is
	 * not, so two ImpactedObjects with equal ids are still distinct for equals and in hash-based
	 * sets.
	 */
	private ImpactedObjectsId id;
	private AffectedObjects affectedObjects;
	private String impactedObjectType;
	/**
	 * Boxed, so null is possible as well as true and false; unboxing a null, as in if
	 * (getUsedInFlag()), throws NullPointerException.
	 */
	private Boolean usedInFlag;
	private String itemId;
	private String bomId;
	private String objectId;
	private String planId;
	/**
	 * These three fields are BigDecimal, so compare them with compareTo when the scale may differ:
	 * 1.0 and 1.00 are unequal under equals.
	 */
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	private String orderId;
	private String inspPlanId;
	private BigDecimal inspPlanRev;
	private String inspOrderId;
	private String inspItemId;
	private String ownerCode;
	private BigDecimal inspDefRev;
	private String approvalStatus;
	/**
	 * The same null rule applies as for usedInFlag; the nine-argument constructor passes the value
	 * straight through with no default.
	 */
	private Boolean reviewedFlag;
	private String updtUserid;
	/**
	 * The Date is stored and returned by reference, so calling setTime on it from outside changes
	 * this object's time stamp.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Starts as an empty HashSet with initial capacity 0, so the no-arg and nine-argument
	 * constructors give a non-null, empty set. The full constructor and setPlannedActionses
	 * replace it with the given reference, which may be null.
	 */
	private Set<PlannedActions> plannedActionses = new HashSet<PlannedActions>(
			0);

	public ImpactedObjects() {
	}

	/**
	 * Leaves itemId through inspDefRev null and keeps the empty plannedActionses set from the
	 * field initializer.
	 */
	public ImpactedObjects(ImpactedObjectsId id,
			AffectedObjects affectedObjects, String impactedObjectType,
			Boolean usedInFlag, String approvalStatus, Boolean reviewedFlag,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.affectedObjects = affectedObjects;
		this.impactedObjectType = impactedObjectType;
		this.usedInFlag = usedInFlag;
		this.approvalStatus = approvalStatus;
		this.reviewedFlag = reviewedFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns all 24 parameters in declaration order; the set is stored as passed, not copied, so
	 * later changes the caller makes to it show up here.
	 */
	public ImpactedObjects(ImpactedObjectsId id,
			AffectedObjects affectedObjects, String impactedObjectType,
			Boolean usedInFlag, String itemId, String bomId, String objectId,
			String planId, BigDecimal planVersion, BigDecimal planRevision,
			BigDecimal planAlterations, String orderId, String inspPlanId,
			BigDecimal inspPlanRev, String inspOrderId, String inspItemId,
			String ownerCode, BigDecimal inspDefRev, String approvalStatus,
			Boolean reviewedFlag, String updtUserid, Date timeStamp,
			String lastAction, Set<PlannedActions> plannedActionses) {
		this.id = id;
		this.affectedObjects = affectedObjects;
		this.impactedObjectType = impactedObjectType;
		this.usedInFlag = usedInFlag;
		this.itemId = itemId;
		this.bomId = bomId;
		this.objectId = objectId;
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.orderId = orderId;
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspOrderId = inspOrderId;
		this.inspItemId = inspItemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.approvalStatus = approvalStatus;
		this.reviewedFlag = reviewedFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.plannedActionses = plannedActionses;
	}

	public ImpactedObjectsId getId() {
		return this.id;
	}

	public void setId(ImpactedObjectsId id) {
		this.id = id;
	}

	public AffectedObjects getAffectedObjects() {
		return this.affectedObjects;
	}

	public void setAffectedObjects(AffectedObjects affectedObjects) {
		this.affectedObjects = affectedObjects;
	}

	public String getImpactedObjectType() {
		return this.impactedObjectType;
	}

	public void setImpactedObjectType(String impactedObjectType) {
		this.impactedObjectType = impactedObjectType;
	}

	public Boolean getUsedInFlag() {
		return this.usedInFlag;
	}

	public void setUsedInFlag(Boolean usedInFlag) {
		this.usedInFlag = usedInFlag;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getBomId() {
		return this.bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanVersion() {
		return this.planVersion;
	}

	public void setPlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	public BigDecimal getPlanRevision() {
		return this.planRevision;
	}

	public void setPlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	public BigDecimal getPlanAlterations() {
		return this.planAlterations;
	}

	public void setPlanAlterations(BigDecimal planAlterations) {
		this.planAlterations = planAlterations;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getInspPlanId() {
		return this.inspPlanId;
	}

	public void setInspPlanId(String inspPlanId) {
		this.inspPlanId = inspPlanId;
	}

	public BigDecimal getInspPlanRev() {
		return this.inspPlanRev;
	}

	public void setInspPlanRev(BigDecimal inspPlanRev) {
		this.inspPlanRev = inspPlanRev;
	}

	public String getInspOrderId() {
		return this.inspOrderId;
	}

	public void setInspOrderId(String inspOrderId) {
		this.inspOrderId = inspOrderId;
	}

	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}

	public String getOwnerCode() {
		return this.ownerCode;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public BigDecimal getInspDefRev() {
		return this.inspDefRev;
	}

	public void setInspDefRev(BigDecimal inspDefRev) {
		this.inspDefRev = inspDefRev;
	}

	public String getApprovalStatus() {
		return this.approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public Boolean getReviewedFlag() {
		return this.reviewedFlag;
	}

	public void setReviewedFlag(Boolean reviewedFlag) {
		this.reviewedFlag = reviewedFlag;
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
	 * Returns the live set rather than a copy, so adding or removing elements through it changes
	 * this object's contents.
	 */
	public Set<PlannedActions> getPlannedActionses() {
		return this.plannedActionses;
	}

	public void setPlannedActionses(Set<PlannedActions> plannedActionses) {
		this.plannedActionses = plannedActionses;
	}

}
