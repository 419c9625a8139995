/*
 * Holds one affected-object record as a plain serializable bean: a composite AffectedObjectsId
 * key, a type, item, BOM, object and plan identifiers, several BigDecimal plan and inspection
 * numbers, three disposition strings, four ref values, audit fields and three child sets. Callers
 * either fill it through one of two constructors or create it empty and use the setters. No method
 * validates or derives anything, so every value read back is exactly the one last stored. The
 * child sets are handed out by reference, so changes made through a set returned by a getter alter
 * this object's state directly.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * equals and hashCode are inherited from Object, so two instances holding equal AffectedObjectsId
 * keys are still distinct elements in any hash-based collection.
 */
public class AffectedObjects implements Serializable {

	// Fields    

	private AffectedObjectsId id;
	private String affectedObjectType;
	private String itemId;
	private String bomId;
	private String objectId;
	private String planId;
	/**
	 * planVersion, planRevision and planAlterations may be null; BigDecimal.equals treats 1 and
	 * 1.0 as different, while compareTo treats them as equal.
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
	private String dispOnOrder;
	private String dispWorkInProcess;
	private String dispFinished;
	private String ref1;
	private String ref2;
	private String ref3;
	/**
	 * ref4 is a Date, unlike the String ref1 to ref3; being mutable, it is stored and returned by
	 * reference like timeStamp.
	 */
	private Date ref4;
	/**
	 * Each child set starts as an empty HashSet with initial capacity 0, so the default and
	 * minimal constructors never leave one null; the full constructor or a setter can replace it,
	 * and either can store null.
	 */
	private Set<ChangeImplType> changeImplTypes = new HashSet<ChangeImplType>(0);
	private Set<ImpactedObjects> impactedObjectses = new HashSet<ImpactedObjects>(0);
	private Set<PlannedActions> plannedActionses = new HashSet<PlannedActions>(0);

	// Constructors

	/** default constructor */
	public AffectedObjects() {
	}

	/** minimal constructor */
	public AffectedObjects(AffectedObjectsId id, String affectedObjectType, String updtUserid, Date timeStamp, String lastAction) {
		// Only the key, type and audit fields are filled; identifiers, revision numbers,
		// dispositions and refs stay null, and the three sets stay empty.
		this.id = id;
		this.affectedObjectType = affectedObjectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public AffectedObjects(AffectedObjectsId id, String affectedObjectType, String itemId, String bomId, String objectId, String planId,
	        BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations, String inspPlanId, BigDecimal inspPlanRev, String inspItemId,
	        String ownerCode, BigDecimal inspDefRev, String updtUserid, Date timeStamp, String lastAction, String dispOnOrder, String dispWorkInProcess,
	        String dispFinished, String ref1, String ref2, String ref3, Date ref4, Set<ChangeImplType> changeImplTypes, Set<ImpactedObjects> impactedObjectses,
	        Set<PlannedActions> plannedActionses) {
		// Every argument, the three sets included, is assigned as given without copying, so the
		// caller and this object share the same set instances afterwards.
		this.id = id;
		this.affectedObjectType = affectedObjectType;
		this.itemId = itemId;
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
		this.dispOnOrder = dispOnOrder;
		this.dispWorkInProcess = dispWorkInProcess;
		this.dispFinished = dispFinished;
		this.ref1 = ref1;
		this.ref2 = ref2;
		this.ref3 = ref3;
		this.ref4 = ref4;
		this.changeImplTypes = changeImplTypes;
		this.impactedObjectses = impactedObjectses;
		this.plannedActionses = plannedActionses;
	}

	// Property accessors

	public AffectedObjectsId getId() {
		return this.id;
	}

	public void setId(AffectedObjectsId id) {
		this.id = id;
	}

	public String getAffectedObjectType() {
		return this.affectedObjectType;
	}

	public void setAffectedObjectType(String affectedObjectType) {
		this.affectedObjectType = affectedObjectType;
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
		// Returns the stored Date itself, so calling setTime on the result changes this record's
		// timestamp.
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

	public String getDispOnOrder() {
		return this.dispOnOrder;
	}

	public void setDispOnOrder(String dispOnOrder) {
		this.dispOnOrder = dispOnOrder;
	}

	public String getDispWorkInProcess() {
		return this.dispWorkInProcess;
	}

	public void setDispWorkInProcess(String dispWorkInProcess) {
		this.dispWorkInProcess = dispWorkInProcess;
	}

	public String getDispFinished() {
		return this.dispFinished;
	}

	public void setDispFinished(String dispFinished) {
		this.dispFinished = dispFinished;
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
		// Returns the live set, so adding or removing elements here changes this record; after
		// default or minimal construction it is empty rather than null.
		return this.changeImplTypes;
	}

	public void setChangeImplTypes(Set<ChangeImplType> changeImplTypes) {
		// Replaces the whole set reference; passing null makes later getChangeImplTypes calls
		// return null.
		this.changeImplTypes = changeImplTypes;
	}

	public Set<ImpactedObjects> getImpactedObjectses() {
		// Same live-set behaviour as getChangeImplTypes: changes made through the result change
		// this record.
		return this.impactedObjectses;
	}

	public void setImpactedObjectses(Set<ImpactedObjects> impactedObjectses) {
		this.impactedObjectses = impactedObjectses;
	}

	public Set<PlannedActions> getPlannedActionses() {
		return this.plannedActionses;
	}

	/**
	 * Replaces the whole set reference; passing null makes later getPlannedActionses calls return
	 * null.
	 */
	public void setPlannedActionses(Set<PlannedActions> plannedActionses) {
		this.plannedActionses = plannedActionses;
	}

}
