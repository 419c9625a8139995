/*
 * Holds one record's column values and its related collections as a plain serializable bean, with
 * no logic beyond storing and returning references. The scalar fields cover the object id, tag,
 * revision and version, descriptive text, numbered user slots, large text and binary content held
 * as JDBC Clob and Blob handles, and several Boolean flags. Each related collection is a raw Set
 * that starts as an empty HashSet, can be replaced whole through the full constructor or its
 * setter, and is returned by its getter as the same live instance. No call order is required: any
 * field can be assigned at any time through its setter.
 */
package com.alvotor.solumina.sfcore.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * No equals, hashCode or toString are defined, so two instances with the same objectId are still
 * distinct, and hashing in sets or maps goes by instance identity.
 */
public class MmObject implements java.io.Serializable {

	/**
	 * Stored as given, with no null or format check, so the no-arg constructor leaves it null
	 * until setObjectId is called.
	 */
	private String objectId;
	/**
	 * The getter returns this same instance, so changes made through it are seen by every holder
	 * of the reference.
	 */
	private ObjectTypeDef objectTypeDef;
	private String objectTag;
	/**
	 * objectRev and objectVer are two independent strings, and nothing here derives one from the
	 * other or checks their format.
	 */
	private String objectRev;
	private String objectDesc;
	private String blocktype;
	private String format;
	/**
	 * Boolean wrappers such as locked, acquireExpress and the two flags below can be null as well
	 * as true or false, and unboxing an unset one into boolean throws NullPointerException.
	 */
	private Boolean locked;
	/**
	 * Because this is a BigDecimal, compare values with compareTo: 5 and 5.0 compare as equal
	 * under compareTo but are not equal under equals.
	 */
	private BigDecimal ownerGroup;
	private String objectReference;
	private String objectParameters;
	private String updtUserid;
	/**
	 * Date is mutable and the setter keeps the caller's reference without copying it, so changing
	 * that Date later also changes this field.
	 */
	private Date timeStamp;
	private String classification;
	private String category;
	private String status;
	/**
	 * Five string slots, one number, one date and one Character flag with numbered names; none is
	 * validated here, and each is read and written only through its own accessor pair.
	 */
	private String ucfMmobjVch1;
	private String ucfMmobjVch2;
	private String ucfMmobjVch3;
	private String ucfMmobjVch4;
	private String ucfMmobjVch5;
	private BigDecimal ucfMmobjNum1;
	private Date ucfMmobjDate1;
	private Character ucfMmobjFlag1;
	/**
	 * These are JDBC LOB handles, not loaded content; this class only stores the handle and never
	 * reads, copies or frees it.
	 */
	private java.sql.Clob textData;
	private java.sql.Blob binaryData;
	private java.sql.Blob thumbnail;
	private java.sql.Blob image;
	private String externalPlmNo;
	private String externalErpNo;
	private String bookmark;
	private String securityGroup;
	private Boolean acquireExpress;
	/**
	 * No constructor assigns stype, commodityJurisdiction or commodityClassification, so they stay
	 * null until their setters run.
	 */
	private String stype;
	private String commodityJurisdiction;
	private String commodityClassification;

	private Boolean externalIncompleteFlag;
	/**
	 * obsoleteRecordFlag is also outside both constructors, so it starts null even when the full
	 * constructor is used.
	 */
	private Boolean obsoleteRecordFlag;
	
	/**
	 * Set by the full constructor but not by the eight-argument one.
	 */
	private String objectVer;
	
	/**
	 * Each collection starts as an empty HashSet with initial capacity 0, so a new instance
	 * returns empty sets, not null, until a constructor argument or setter replaces them; after
	 * that the field holds whatever was passed, null included.
	 */
	private Set sfplPlanSubjects = new HashSet(0);
	private Set alterationDescs = new HashSet(0);
	private Set soluminaReportDefs = new HashSet(0);
	private Set mmObjectFolderXrefs = new HashSet(0);
	private Set mmHtrefs = new HashSet(0);
	private Set operationDescs = new HashSet(0);
	private Set inspPlanDescs = new HashSet(0);
	private Set inspOrderIsInspItemses = new HashSet(0);
	private Set planDescs = new HashSet(0);
	private Set reportDefs = new HashSet(0);
	private Set mmObjectSecGrps = new HashSet(0);
	private Set attachmentObjects = new HashSet(0);
	/**
	 * Collections come in pairs suffixed ForOrigObjectId and ForObjectId; each is a separate Set
	 * with its own accessors, and nothing here keeps one member of a pair in step with the other.
	 */
	private Set planMmObjectsesForOrigObjectId = new HashSet(0);
	private Set planMmObjectsesForObjectId = new HashSet(0);
	private Set stepMmObjectsesForOrigObjectId = new HashSet(0);
	private Set stepMmObjectsesForObjectId = new HashSet(0);
	private Set operMmObjectsesForObjectId = new HashSet(0);
	private Set operMmObjectsesForOrigObjectId = new HashSet(0);
	private Set orderMmObjectsAltsForOrigObjectId = new HashSet(0);
	private Set ordertextMmObjectsesForOrigObjectId = new HashSet(0);
	private Set operMmObjectsAltsForOrigObjectId = new HashSet(0);
	private Set orderMmObjectsAltsForObjectId = new HashSet(0);
	private Set ordertextMmObjectsesForObjectId = new HashSet(0);
	private Set operMmObjectsAltsForObjectId = new HashSet(0);
	private Set discItemAttachmentses = new HashSet(0);

	/**
	 * Leaves every scalar field null and every collection at its empty default.
	 */
	public MmObject() {
	}

	/**
	 * Sets only the eight given values; the other scalars stay null and all collections keep their
	 * empty defaults. For example, passing null for acquireExpress leaves that flag null rather
	 * than false.
	 */
	public MmObject(String objectId, ObjectTypeDef objectTypeDef, String objectTag, String objectRev, String updtUserid, Date timeStamp, Boolean acquireExpress, Boolean externalIncompleteFlag) {
		this.objectId = objectId;
		this.objectTypeDef = objectTypeDef;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.acquireExpress = acquireExpress;
		this.externalIncompleteFlag = externalIncompleteFlag;
	}

	/**
	 * Assigns every field except stype, commodityJurisdiction, commodityClassification and
	 * obsoleteRecordFlag; the Set arguments replace the empty defaults, so passing null for one
	 * makes its getter return null.
	 */
	public MmObject(String objectId, ObjectTypeDef objectTypeDef, String objectTag, String objectRev, String objectDesc, String blocktype, String format, Boolean locked, BigDecimal ownerGroup, String objectReference, String objectParameters, String updtUserid, Date timeStamp, String classification, String category, String status, String ucfMmobjVch1, String ucfMmobjVch2, String ucfMmobjVch3, String ucfMmobjVch4, String ucfMmobjVch5,

			BigDecimal ucfMmobjNum1, Date ucfMmobjDate1, Character ucfMmobjFlag1, java.sql.Clob textData, java.sql.Blob binaryData, java.sql.Blob thumbnail, java.sql.Blob image, String externalPlmNo, String externalErpNo, String bookmark, String securityGroup, Boolean acquireExpress, Boolean externalIncompleteFlag, String objectVer, Set sfplPlanSubjects, Set alterationDescs, Set soluminaReportDefs, Set mmObjectFolderXrefs, Set mmHtrefs, Set operationDescs, Set inspPlanDescs, Set inspOrderIsInspItemses, Set planDescs, Set reportDefs, Set mmObjectSecGrps, Set attachmentObjects, Set planMmObjectsesForOrigObjectId, Set planMmObjectsesForObjectId, Set stepMmObjectsesForOrigObjectId, Set stepMmObjectsesForObjectId, Set operMmObjectsesForObjectId, Set operMmObjectsesForOrigObjectId, Set orderMmObjectsAltsForOrigObjectId, Set ordertextMmObjectsesForOrigObjectId, Set operMmObjectsAltsForOrigObjectId, Set orderMmObjectsAltsForObjectId, Set ordertextMmObjectsesForObjectId, Set operMmObjectsAltsForObjectId, Set discItemAttachmentses) {
		this.objectId = objectId;
		this.objectTypeDef = objectTypeDef;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.objectDesc = objectDesc;
		this.blocktype = blocktype;
		this.format = format;
		this.locked = locked;
		this.ownerGroup = ownerGroup;
		this.objectReference = objectReference;
		this.objectParameters = objectParameters;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.classification = classification;
		this.category = category;
		this.status = status;
		this.ucfMmobjVch1 = ucfMmobjVch1;
		this.ucfMmobjVch2 = ucfMmobjVch2;
		this.ucfMmobjVch3 = ucfMmobjVch3;
		this.ucfMmobjVch4 = ucfMmobjVch4;
		this.ucfMmobjVch5 = ucfMmobjVch5;
		this.ucfMmobjNum1 = ucfMmobjNum1;
		this.ucfMmobjDate1 = ucfMmobjDate1;
		this.ucfMmobjFlag1 = ucfMmobjFlag1;
		this.textData = textData;
		this.binaryData = binaryData;
		this.thumbnail = thumbnail;
		this.image = image;
		this.externalPlmNo = externalPlmNo;
		this.externalErpNo = externalErpNo;
		this.bookmark = bookmark;
		this.securityGroup = securityGroup;
		this.acquireExpress = acquireExpress;
		this.externalIncompleteFlag = externalIncompleteFlag;
		this.objectVer = objectVer;
		// From here on the caller's Set objects are kept as they are, not copied, so later changes
		// the caller makes to them show up through this instance.
		this.sfplPlanSubjects = sfplPlanSubjects;
		this.alterationDescs = alterationDescs;
		this.soluminaReportDefs = soluminaReportDefs;
		this.mmObjectFolderXrefs = mmObjectFolderXrefs;
		this.mmHtrefs = mmHtrefs;
		this.operationDescs = operationDescs;
		this.inspPlanDescs = inspPlanDescs;
		this.inspOrderIsInspItemses = inspOrderIsInspItemses;
		this.planDescs = planDescs;
		this.reportDefs = reportDefs;
		this.mmObjectSecGrps = mmObjectSecGrps;
		this.attachmentObjects = attachmentObjects;
		this.planMmObjectsesForOrigObjectId = planMmObjectsesForOrigObjectId;
		this.planMmObjectsesForObjectId = planMmObjectsesForObjectId;
		this.stepMmObjectsesForOrigObjectId = stepMmObjectsesForOrigObjectId;
		this.stepMmObjectsesForObjectId = stepMmObjectsesForObjectId;
		this.operMmObjectsesForObjectId = operMmObjectsesForObjectId;
		this.operMmObjectsesForOrigObjectId = operMmObjectsesForOrigObjectId;
		this.orderMmObjectsAltsForOrigObjectId = orderMmObjectsAltsForOrigObjectId;
		this.ordertextMmObjectsesForOrigObjectId = ordertextMmObjectsesForOrigObjectId;
		this.operMmObjectsAltsForOrigObjectId = operMmObjectsAltsForOrigObjectId;
		this.orderMmObjectsAltsForObjectId = orderMmObjectsAltsForObjectId;
		this.ordertextMmObjectsesForObjectId = ordertextMmObjectsesForObjectId;
		this.operMmObjectsAltsForObjectId = operMmObjectsAltsForObjectId;
		this.discItemAttachmentses = discItemAttachmentses;
	}

	public String getObjectId() {
		return this.objectId;
	}

	/**
	 * Since hashCode is identity-based, changing the id of an instance already held in a HashSet
	 * does not change where that set files it.
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public ObjectTypeDef getObjectTypeDef() {
		return this.objectTypeDef;
	}

	public void setObjectTypeDef(ObjectTypeDef objectTypeDef) {
		this.objectTypeDef = objectTypeDef;
	}

	public String getObjectTag() {
		return this.objectTag;
	}

	public void setObjectTag(String objectTag) {
		this.objectTag = objectTag;
	}

	public String getObjectRev() {
		return this.objectRev;
	}

	public void setObjectRev(String objectRev) {
		this.objectRev = objectRev;
	}

	public String getObjectDesc() {
		return this.objectDesc;
	}

	public void setObjectDesc(String objectDesc) {
		this.objectDesc = objectDesc;
	}

	public String getBlocktype() {
		return this.blocktype;
	}

	public void setBlocktype(String blocktype) {
		this.blocktype = blocktype;
	}

	public String getFormat() {
		return this.format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Boolean getLocked() {
		return this.locked;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}

	public BigDecimal getOwnerGroup() {
		return this.ownerGroup;
	}

	public void setOwnerGroup(BigDecimal ownerGroup) {
		this.ownerGroup = ownerGroup;
	}

	public String getObjectReference() {
		return this.objectReference;
	}

	public void setObjectReference(String objectReference) {
		this.objectReference = objectReference;
	}

	public String getObjectParameters() {
		return this.objectParameters;
	}

	public void setObjectParameters(String objectParameters) {
		this.objectParameters = objectParameters;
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

	public String getClassification() {
		return this.classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUcfMmobjVch1() {
		return this.ucfMmobjVch1;
	}

	public void setUcfMmobjVch1(String ucfMmobjVch1) {
		this.ucfMmobjVch1 = ucfMmobjVch1;
	}

	public String getUcfMmobjVch2() {
		return this.ucfMmobjVch2;
	}

	public void setUcfMmobjVch2(String ucfMmobjVch2) {
		this.ucfMmobjVch2 = ucfMmobjVch2;
	}

	public String getUcfMmobjVch3() {
		return this.ucfMmobjVch3;
	}

	public void setUcfMmobjVch3(String ucfMmobjVch3) {
		this.ucfMmobjVch3 = ucfMmobjVch3;
	}

	public String getUcfMmobjVch4() {
		return this.ucfMmobjVch4;
	}

	public void setUcfMmobjVch4(String ucfMmobjVch4) {
		this.ucfMmobjVch4 = ucfMmobjVch4;
	}

	public String getUcfMmobjVch5() {
		return this.ucfMmobjVch5;
	}

	public void setUcfMmobjVch5(String ucfMmobjVch5) {
		this.ucfMmobjVch5 = ucfMmobjVch5;
	}

	public BigDecimal getUcfMmobjNum1() {
		return this.ucfMmobjNum1;
	}

	public void setUcfMmobjNum1(BigDecimal ucfMmobjNum1) {
		this.ucfMmobjNum1 = ucfMmobjNum1;
	}

	public Date getUcfMmobjDate1() {
		return this.ucfMmobjDate1;
	}

	public void setUcfMmobjDate1(Date ucfMmobjDate1) {
		this.ucfMmobjDate1 = ucfMmobjDate1;
	}

	public Character getUcfMmobjFlag1() {
		return this.ucfMmobjFlag1;
	}

	public void setUcfMmobjFlag1(Character ucfMmobjFlag1) {
		this.ucfMmobjFlag1 = ucfMmobjFlag1;
	}

	public java.sql.Clob getTextData() {
		return this.textData;
	}

	public void setTextData(java.sql.Clob textData) {
		this.textData = textData;
	}

	public java.sql.Blob getBinaryData() {
		return this.binaryData;
	}

	public void setBinaryData(java.sql.Blob binaryData) {
		this.binaryData = binaryData;
	}

	public java.sql.Blob getThumbnail() {
		return this.thumbnail;
	}

	public void setThumbnail(java.sql.Blob thumbnail) {
		this.thumbnail = thumbnail;
	}

	public java.sql.Blob getImage() {
		return this.image;
	}

	public void setImage(java.sql.Blob image) {
		this.image = image;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	public String getBookmark() {
		return this.bookmark;
	}

	public void setBookmark(String bookmark) {
		this.bookmark = bookmark;
	}

	public String getSecurityGroup() {
		return this.securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}

	public Boolean getAcquireExpress() {
		return this.acquireExpress;
	}

	public void setAcquireExpress(Boolean acquireExpress) {
		this.acquireExpress = acquireExpress;
	}
	
	public String getStype() {
		return this.stype;
	}
	
	public void setStype(String stype) {
		this.stype = stype;
	}
	
	public String getCommodityJurisdiction() {
		return commodityJurisdiction;
	}

	public void setCommodityJurisdiction(String commodityJurisdiction) {
		this.commodityJurisdiction = commodityJurisdiction;
	}
	
	public String getCommodityClassification() {
		return commodityClassification;
	}

	public void setCommodityClassification(String commodityClassification) {
		this.commodityClassification = commodityClassification;
	}

	/**
	 * Returns the live set, not a copy or read-only view, so adding or removing elements on the
	 * result changes this object's state directly.
	 */
	public Set getSfplPlanSubjects() {
		return this.sfplPlanSubjects;
	}

	/**
	 * Replaces the whole reference; elements of the old set are not carried over into the new one.
	 */
	public void setSfplPlanSubjects(Set sfplPlanSubjects) {
		this.sfplPlanSubjects = sfplPlanSubjects;
	}

	public Set getAlterationDescs() {
		return this.alterationDescs;
	}

	public void setAlterationDescs(Set alterationDescs) {
		this.alterationDescs = alterationDescs;
	}

	public Set getSoluminaReportDefs() {
		return this.soluminaReportDefs;
	}

	public void setSoluminaReportDefs(Set soluminaReportDefs) {
		this.soluminaReportDefs = soluminaReportDefs;
	}

	/**
	 * MmObjectFolderXref.setMmObject does not touch this set, and this class never touches that
	 * field, so when both sides are used the caller keeps them consistent.
	 */
	public Set getMmObjectFolderXrefs() {
		return this.mmObjectFolderXrefs;
	}

	public void setMmObjectFolderXrefs(Set mmObjectFolderXrefs) {
		this.mmObjectFolderXrefs = mmObjectFolderXrefs;
	}

	public Set getMmHtrefs() {
		return this.mmHtrefs;
	}

	public void setMmHtrefs(Set mmHtrefs) {
		this.mmHtrefs = mmHtrefs;
	}

	public Set getOperationDescs() {
		return this.operationDescs;
	}

	public void setOperationDescs(Set operationDescs) {
		this.operationDescs = operationDescs;
	}

	public Set getInspPlanDescs() {
		return this.inspPlanDescs;
	}

	public void setInspPlanDescs(Set inspPlanDescs) {
		this.inspPlanDescs = inspPlanDescs;
	}

	public Set getInspOrderIsInspItemses() {
		return this.inspOrderIsInspItemses;
	}

	public void setInspOrderIsInspItemses(Set inspOrderIsInspItemses) {
		this.inspOrderIsInspItemses = inspOrderIsInspItemses;
	}

	public Set getPlanDescs() {
		return this.planDescs;
	}

	public void setPlanDescs(Set planDescs) {
		this.planDescs = planDescs;
	}

	public Set getReportDefs() {
		return this.reportDefs;
	}

	public void setReportDefs(Set reportDefs) {
		this.reportDefs = reportDefs;
	}

	public Set getMmObjectSecGrps() {
		return this.mmObjectSecGrps;
	}

	public void setMmObjectSecGrps(Set mmObjectSecGrps) {
		this.mmObjectSecGrps = mmObjectSecGrps;
	}

	public Set getAttachmentObjects() {
		return this.attachmentObjects;
	}

	public void setAttachmentObjects(Set attachmentObjects) {
		this.attachmentObjects = attachmentObjects;
	}

	/**
	 * One of the two flags the eight-argument constructor sets; it returns null on an instance
	 * made with the no-arg constructor.
	 */
	public Boolean getExternalIncompleteFlag() {
		return this.externalIncompleteFlag;
	}

	public void setExternalIncompleteFlag(Boolean externalIncompleteFlag) {
		this.externalIncompleteFlag = externalIncompleteFlag;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
	
	public String getObjectVer() {
		return this.objectVer;
	}
	
	public void setObjectVer(String objectVer){
		this.objectVer = objectVer;
	}

	/**
	 * These paired accessors work like the other collection accessors: the getter returns the live
	 * set, and the setter replaces the reference without merging.
	 */
	public Set getPlanMmObjectsesForOrigObjectId() {
		return this.planMmObjectsesForOrigObjectId;
	}

	public void setPlanMmObjectsesForOrigObjectId(Set planMmObjectsesForOrigObjectId) {
		this.planMmObjectsesForOrigObjectId = planMmObjectsesForOrigObjectId;
	}

	public Set getPlanMmObjectsesForObjectId() {
		return this.planMmObjectsesForObjectId;
	}

	public void setPlanMmObjectsesForObjectId(Set planMmObjectsesForObjectId) {
		this.planMmObjectsesForObjectId = planMmObjectsesForObjectId;
	}

	public Set getStepMmObjectsesForOrigObjectId() {
		return this.stepMmObjectsesForOrigObjectId;
	}

	public void setStepMmObjectsesForOrigObjectId(Set stepMmObjectsesForOrigObjectId) {
		this.stepMmObjectsesForOrigObjectId = stepMmObjectsesForOrigObjectId;
	}

	public Set getStepMmObjectsesForObjectId() {
		return this.stepMmObjectsesForObjectId;
	}

	public void setStepMmObjectsesForObjectId(Set stepMmObjectsesForObjectId) {
		this.stepMmObjectsesForObjectId = stepMmObjectsesForObjectId;
	}

	public Set getOperMmObjectsesForObjectId() {
		return this.operMmObjectsesForObjectId;
	}

	public void setOperMmObjectsesForObjectId(Set operMmObjectsesForObjectId) {
		this.operMmObjectsesForObjectId = operMmObjectsesForObjectId;
	}

	public Set getOperMmObjectsesForOrigObjectId() {
		return this.operMmObjectsesForOrigObjectId;
	}

	public void setOperMmObjectsesForOrigObjectId(Set operMmObjectsesForOrigObjectId) {
		this.operMmObjectsesForOrigObjectId = operMmObjectsesForOrigObjectId;
	}

	public Set getOrderMmObjectsAltsForOrigObjectId() {
		return this.orderMmObjectsAltsForOrigObjectId;
	}

	public void setOrderMmObjectsAltsForOrigObjectId(Set orderMmObjectsAltsForOrigObjectId) {
		this.orderMmObjectsAltsForOrigObjectId = orderMmObjectsAltsForOrigObjectId;
	}

	public Set getOrdertextMmObjectsesForOrigObjectId() {
		return this.ordertextMmObjectsesForOrigObjectId;
	}

	public void setOrdertextMmObjectsesForOrigObjectId(Set ordertextMmObjectsesForOrigObjectId) {
		this.ordertextMmObjectsesForOrigObjectId = ordertextMmObjectsesForOrigObjectId;
	}

	public Set getOperMmObjectsAltsForOrigObjectId() {
		return this.operMmObjectsAltsForOrigObjectId;
	}

	public void setOperMmObjectsAltsForOrigObjectId(Set operMmObjectsAltsForOrigObjectId) {
		this.operMmObjectsAltsForOrigObjectId = operMmObjectsAltsForOrigObjectId;
	}

	public Set getOrderMmObjectsAltsForObjectId() {
		return this.orderMmObjectsAltsForObjectId;
	}

	public void setOrderMmObjectsAltsForObjectId(Set orderMmObjectsAltsForObjectId) {
		this.orderMmObjectsAltsForObjectId = orderMmObjectsAltsForObjectId;
	}

	public Set getOrdertextMmObjectsesForObjectId() {
		return this.ordertextMmObjectsesForObjectId;
	}

	public void setOrdertextMmObjectsesForObjectId(Set ordertextMmObjectsesForObjectId) {
		this.ordertextMmObjectsesForObjectId = ordertextMmObjectsesForObjectId;
	}

	public Set getOperMmObjectsAltsForObjectId() {
		return this.operMmObjectsAltsForObjectId;
	}

	public void setOperMmObjectsAltsForObjectId(Set operMmObjectsAltsForObjectId) {
		this.operMmObjectsAltsForObjectId = operMmObjectsAltsForObjectId;
	}

	/**
	 * Like the other collection getters, this returns null only after null was passed to the full
	 * constructor or to the setter below.
	 */
	public Set getDiscItemAttachmentses() {
		return this.discItemAttachmentses;
	}

	public void setDiscItemAttachmentses(Set discItemAttachmentses) {
		this.discItemAttachmentses = discItemAttachmentses;
	}

}
