/*
 * Holds one resulting-object record: a ResultingObjectsId key, a type string, an optional
 * ItemDescMasterAll link, plan and inspection identifiers with BigDecimal numbers, user, time and
 * last-action values, four ref slots, and two sets of ChangeImplType and PlannedActions objects.
 * Values arrive through a default, minimal or full constructor, or later through setters. Getters
 * return the stored references without copying, so callers holding a returned set or Date share
 * this object's state.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ResultingObjects implements Serializable {

	// Fields
	private ResultingObjectsId id;
	private String resultingObjectType;
	private ItemDescMasterAll itemDescMasterAll;
	private String bomId;
	private String objectId;
	private String planId;
	/**
	 * The plan and inspection numbers are BigDecimal and default to null, not zero, when not
	 * supplied.
	 */
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	private String inspPlanId;
	private BigDecimal inspPlanRev;
	private String inspItemId;
	private String ownerCode;
	private BigDecimal inspDefRev;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String ref1;
	private String ref2;
	private String ref3;
	/**
	 * Unlike ref1 to ref3, ref4 holds a mutable Date, stored and returned by reference.
	 */
	private Date ref4;
	/**
	 * Both sets start as empty HashSets with initial capacity 0, so after the default or minimal
	 * constructor the getters return an empty, modifiable set rather than null. Adding to a
	 * returned set changes this object directly.
	 */
	private Set<ChangeImplType> changeImplTypes = new HashSet<ChangeImplType>(0);
	private Set<PlannedActions> plannedActionses = new HashSet<PlannedActions>(0);

	// Constructors

	/** default constructor */
	public ResultingObjects() {
	}

	/** minimal constructor */
	public ResultingObjects(ResultingObjectsId id, String resultingObjectType, String updtUserid, Date timeStamp, String lastAction) {
		// The two sets keep their empty defaults here, and every field not listed stays null.
		this.id = id;
		this.resultingObjectType = resultingObjectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public ResultingObjects(ResultingObjectsId id, String resultingObjectType, ItemDescMasterAll itemDescMasterAll, String bomId,
			String objectId, String planId, BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations, String inspPlanId,
			BigDecimal inspPlanRev, String inspItemId, String ownerCode, BigDecimal inspDefRev, String updtUserid, Date timeStamp,
			String lastAction, String ref1, String ref2, String ref3, Date ref4, Set<ChangeImplType> changeImplTypes,
			Set<PlannedActions> plannedActionses) {
		// Replaces the default empty sets with the arguments exactly as given: a null argument
		// makes the matching getter return null, and a non-null set is shared with the caller, not
		// copied.
		this.id = id;
		this.resultingObjectType = resultingObjectType;
		this.itemDescMasterAll = itemDescMasterAll;
		this.bomId = bomId;
		this.objectId = objectId;
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspItemId = inspItemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ref1 = ref1;
		this.ref2 = ref2;
		this.ref3 = ref3;
		this.ref4 = ref4;
		this.changeImplTypes = changeImplTypes;
		this.plannedActionses = plannedActionses;
	}

	// Property accessors
	public ResultingObjectsId getId() {
		return this.id;
	}

	public void setId(ResultingObjectsId id) {
		this.id = id;
	}

	public String getResultingObjectType() {
		return this.resultingObjectType;
	}

	public void setResultingObjectType(String resultingObjectType) {
		this.resultingObjectType = resultingObjectType;
	}

	public ItemDescMasterAll getItemDescMasterAll() {
		return this.itemDescMasterAll;
	}

	public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
		this.itemDescMasterAll = itemDescMasterAll;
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

	public String getRef1() {
		return this.ref1;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public String getRef2() {
		return this.ref2;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	public String getRef3() {
		return this.ref3;
	}

	public void setRef3(String ref3) {
		this.ref3 = ref3;
	}

	public Date getRef4() {
		return this.ref4;
	}

	public void setRef4(Date ref4) {
		this.ref4 = ref4;
	}

	public Set<ChangeImplType> getChangeImplTypes() {
		return this.changeImplTypes;
	}

	/**
	 * Swaps the whole set reference; sets obtained earlier from getChangeImplTypes keep pointing
	 * at the old set and no longer affect this object.
	 */
	public void setChangeImplTypes(Set<ChangeImplType> changeImplTypes) {
		this.changeImplTypes = changeImplTypes;
	}

	public Set<PlannedActions> getPlannedActionses() {
		return this.plannedActionses;
	}

	/**
	 * Like setChangeImplTypes, this swaps the reference; a null argument makes getPlannedActionses
	 * return null instead of an empty set.
	 */
	public void setPlannedActionses(Set<PlannedActions> plannedActionses) {
		this.plannedActionses = plannedActionses;
	}

}
