/*
 * Holds one record that ties a PlanDesc to two MmObject references and is keyed by a composite
 * PlantextMmObjectsId. It also carries a user id, a time stamp, a last action, source and bom-line
 * values, and a run of generic string, BigDecimal, Date and Character slots. State comes from one
 * of three constructors or from the setters afterwards. Every getter returns the stored reference
 * itself, and no setter validates or copies its argument. Because the class is Serializable, each
 * non-transient field's runtime type must also be serializable, or writing the object fails with
 * NotSerializableException.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PlantextMmObjects implements Serializable {

	/**
	 * With this constant declared, Java deserialization compares it instead of a computed class
	 * hash, so old streams keep loading after field changes unless the value is changed by hand.
	 */
	private static final long serialVersionUID = 1L;

	// Fields
	private PlantextMmObjectsId id;
	/**
	 * Two independent MmObject links; mmObjectByObjectId is set by both constructors, while
	 * mmObjectByOrigObjectId is set only by the full constructor or its setter.
	 */
	private MmObject mmObjectByObjectId;
	private MmObject mmObjectByOrigObjectId;
	private PlanDesc planDesc;
	private String refId;
	private String blockId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String ucfSfplPlanMmObjVch1;
	private String ucfSfplPlanMmObjVch2;
	private String ucfSfplPlanMmObjVch3;
	private String ucfSfplPlanMmObjVch4;
	private String ucfSfplPlanMmObjVch5;
	/**
	 * Unset numeric slots are null rather than zero, so callers must null-check before arithmetic.
	 */
	private BigDecimal ucfSfplPlanMmObjNum1;
	private BigDecimal ucfSfplPlanMmObjNum2;
	private BigDecimal ucfSfplPlanMmObjNum3;
	/**
	 * Date is mutable and is stored and returned by reference, so changing a Date obtained from a
	 * getter also changes this object.
	 */
	private Date ucfSfplPlanMmObjDate1;
	private Date ucfSfplPlanMmObjDate2;
	/**
	 * The wrapper type lets a flag be null when unset; unboxing a null flag into a char throws
	 * NullPointerException.
	 */
	private Character ucfSfplPlanMmObjFlag1;
	private Character ucfSfplPlanMmObjFlag2;
	private Character ucfSfplPlanMmObjFlag3;
	private String ucfSfplPlanMmObjVch2551;
	private String ucfSfplPlanMmObjVch2552;
	private String sourceId;
	private String sourceType;
	private String bomLineNo;
	/**
	 * Neither constructor takes rtfLinkId, so it stays null until setRtfLinkId is called.
	 */
	private String rtfLinkId;

	// Constructors

	/** default constructor */
	public PlantextMmObjects() {
	}

	/** minimal constructor */
	public PlantextMmObjects(PlantextMmObjectsId id, MmObject MmObjectByObjectId, PlanDesc planDesc, String refId, String updtUserid,
			Date timeStamp, String lastAction) {
		// Everything not passed here stays null, including mmObjectByOrigObjectId, blockId, all
		// ucfSfplPlanMmObj slots, sourceId, sourceType, bomLineNo and rtfLinkId.
		this.id = id;
		this.mmObjectByObjectId = MmObjectByObjectId;
		this.planDesc = planDesc;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public PlantextMmObjects(PlantextMmObjectsId id, MmObject MmObjectByObjectId, MmObject mmObjectByOrigObjectId, PlanDesc planDesc,
			String refId, String blockId, String updtUserid, Date timeStamp, String lastAction, String ucfSfplPlanMmObjVch1,
			String ucfSfplPlanMmObjVch2, String ucfSfplPlanMmObjVch3, String ucfSfplPlanMmObjVch4, String ucfSfplPlanMmObjVch5,
			BigDecimal ucfSfplPlanMmObjNum1, BigDecimal ucfSfplPlanMmObjNum2, BigDecimal ucfSfplPlanMmObjNum3, Date ucfSfplPlanMmObjDate1,
			Date ucfSfplPlanMmObjDate2, Character ucfSfplPlanMmObjFlag1, Character ucfSfplPlanMmObjFlag2, Character ucfSfplPlanMmObjFlag3,
			String ucfSfplPlanMmObjVch2551, String ucfSfplPlanMmObjVch2552, String sourceId, String sourceType, String bomLineNo) {
		// Assigns every field except rtfLinkId straight from the arguments; many neighbouring
		// parameters share a type (five Strings in a row, for example), so swapped arguments
		// compile without complaint and land in the wrong field.
		this.id = id;
		this.mmObjectByObjectId = MmObjectByObjectId;
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
		this.planDesc = planDesc;
		this.refId = refId;
		this.blockId = blockId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfSfplPlanMmObjVch1 = ucfSfplPlanMmObjVch1;
		this.ucfSfplPlanMmObjVch2 = ucfSfplPlanMmObjVch2;
		this.ucfSfplPlanMmObjVch3 = ucfSfplPlanMmObjVch3;
		this.ucfSfplPlanMmObjVch4 = ucfSfplPlanMmObjVch4;
		this.ucfSfplPlanMmObjVch5 = ucfSfplPlanMmObjVch5;
		this.ucfSfplPlanMmObjNum1 = ucfSfplPlanMmObjNum1;
		this.ucfSfplPlanMmObjNum2 = ucfSfplPlanMmObjNum2;
		this.ucfSfplPlanMmObjNum3 = ucfSfplPlanMmObjNum3;
		this.ucfSfplPlanMmObjDate1 = ucfSfplPlanMmObjDate1;
		this.ucfSfplPlanMmObjDate2 = ucfSfplPlanMmObjDate2;
		this.ucfSfplPlanMmObjFlag1 = ucfSfplPlanMmObjFlag1;
		this.ucfSfplPlanMmObjFlag2 = ucfSfplPlanMmObjFlag2;
		this.ucfSfplPlanMmObjFlag3 = ucfSfplPlanMmObjFlag3;
		this.ucfSfplPlanMmObjVch2551 = ucfSfplPlanMmObjVch2551;
		this.ucfSfplPlanMmObjVch2552 = ucfSfplPlanMmObjVch2552;
		this.sourceId = sourceId;
		this.sourceType = sourceType;
		this.bomLineNo = bomLineNo;
	}

	// Property accessors
	public PlantextMmObjectsId getId() {
		// The key object is returned as is, and its equals and hashCode read its own mutable
		// fields. Changing those fields while this entity sits in a hash-based collection keyed by
		// the id leaves it in the wrong bucket.
		return this.id;
	}

	public void setId(PlantextMmObjectsId id) {
		// Stores the given key reference unchanged, null included; later edits to that key object
		// show through here.
		this.id = id;
	}

	public MmObject getMmObjectByObjectId() {
		return this.mmObjectByObjectId;
	}

	public void setMmObjectByObjectId(MmObject MmObjectByObjectId) {
		this.mmObjectByObjectId = MmObjectByObjectId;
	}

	public PlanDesc getPlanDesc() {
		return this.planDesc;
	}

	public void setPlanDesc(PlanDesc planDesc) {
		this.planDesc = planDesc;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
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

	public String getUcfSfplPlanMmObjVch1() {
		return this.ucfSfplPlanMmObjVch1;
	}

	public void setUcfSfplPlanMmObjVch1(String ucfSfplPlanMmObjVch1) {
		this.ucfSfplPlanMmObjVch1 = ucfSfplPlanMmObjVch1;
	}

	public String getUcfSfplPlanMmObjVch2() {
		return this.ucfSfplPlanMmObjVch2;
	}

	public void setUcfSfplPlanMmObjVch2(String ucfSfplPlanMmObjVch2) {
		this.ucfSfplPlanMmObjVch2 = ucfSfplPlanMmObjVch2;
	}

	public String getUcfSfplPlanMmObjVch3() {
		return this.ucfSfplPlanMmObjVch3;
	}

	public void setUcfSfplPlanMmObjVch3(String ucfSfplPlanMmObjVch3) {
		this.ucfSfplPlanMmObjVch3 = ucfSfplPlanMmObjVch3;
	}

	public String getUcfSfplPlanMmObjVch4() {
		return this.ucfSfplPlanMmObjVch4;
	}

	public void setUcfSfplPlanMmObjVch4(String ucfSfplPlanMmObjVch4) {
		this.ucfSfplPlanMmObjVch4 = ucfSfplPlanMmObjVch4;
	}

	public String getUcfSfplPlanMmObjVch5() {
		return this.ucfSfplPlanMmObjVch5;
	}

	public void setUcfSfplPlanMmObjVch5(String ucfSfplPlanMmObjVch5) {
		this.ucfSfplPlanMmObjVch5 = ucfSfplPlanMmObjVch5;
	}

	public BigDecimal getUcfSfplPlanMmObjNum1() {
		return this.ucfSfplPlanMmObjNum1;
	}

	public void setUcfSfplPlanMmObjNum1(BigDecimal ucfSfplPlanMmObjNum1) {
		this.ucfSfplPlanMmObjNum1 = ucfSfplPlanMmObjNum1;
	}

	public BigDecimal getUcfSfplPlanMmObjNum2() {
		return this.ucfSfplPlanMmObjNum2;
	}

	public void setUcfSfplPlanMmObjNum2(BigDecimal ucfSfplPlanMmObjNum2) {
		this.ucfSfplPlanMmObjNum2 = ucfSfplPlanMmObjNum2;
	}

	public BigDecimal getUcfSfplPlanMmObjNum3() {
		return this.ucfSfplPlanMmObjNum3;
	}

	public void setUcfSfplPlanMmObjNum3(BigDecimal ucfSfplPlanMmObjNum3) {
		this.ucfSfplPlanMmObjNum3 = ucfSfplPlanMmObjNum3;
	}

	public Date getUcfSfplPlanMmObjDate1() {
		return this.ucfSfplPlanMmObjDate1;
	}

	public void setUcfSfplPlanMmObjDate1(Date ucfSfplPlanMmObjDate1) {
		this.ucfSfplPlanMmObjDate1 = ucfSfplPlanMmObjDate1;
	}

	public Date getUcfSfplPlanMmObjDate2() {
		return this.ucfSfplPlanMmObjDate2;
	}

	public void setUcfSfplPlanMmObjDate2(Date ucfSfplPlanMmObjDate2) {
		this.ucfSfplPlanMmObjDate2 = ucfSfplPlanMmObjDate2;
	}

	public Character getUcfSfplPlanMmObjFlag1() {
		return this.ucfSfplPlanMmObjFlag1;
	}

	public void setUcfSfplPlanMmObjFlag1(Character ucfSfplPlanMmObjFlag1) {
		this.ucfSfplPlanMmObjFlag1 = ucfSfplPlanMmObjFlag1;
	}

	public Character getUcfSfplPlanMmObjFlag2() {
		return this.ucfSfplPlanMmObjFlag2;
	}

	public void setUcfSfplPlanMmObjFlag2(Character ucfSfplPlanMmObjFlag2) {
		this.ucfSfplPlanMmObjFlag2 = ucfSfplPlanMmObjFlag2;
	}

	public Character getUcfSfplPlanMmObjFlag3() {
		return this.ucfSfplPlanMmObjFlag3;
	}

	public void setUcfSfplPlanMmObjFlag3(Character ucfSfplPlanMmObjFlag3) {
		this.ucfSfplPlanMmObjFlag3 = ucfSfplPlanMmObjFlag3;
	}

	public String getUcfSfplPlanMmObjVch2551() {
		return this.ucfSfplPlanMmObjVch2551;
	}

	public void setUcfSfplPlanMmObjVch2551(String ucfSfplPlanMmObjVch2551) {
		this.ucfSfplPlanMmObjVch2551 = ucfSfplPlanMmObjVch2551;
	}

	public String getUcfSfplPlanMmObjVch2552() {
		return this.ucfSfplPlanMmObjVch2552;
	}

	public void setUcfSfplPlanMmObjVch2552(String ucfSfplPlanMmObjVch2552) {
		this.ucfSfplPlanMmObjVch2552 = ucfSfplPlanMmObjVch2552;
	}

	public String getSourceId() {
		return this.sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getBomLineNo() {
		return this.bomLineNo;
	}

	public void setBomLineNo(String bomLineNo) {
		this.bomLineNo = bomLineNo;
	}

	/**
	 * These accessors work on mmObjectByOrigObjectId alone; setting it never changes
	 * mmObjectByObjectId.
	 */
	public MmObject getMmObjectByOrigObjectId() {
		return this.mmObjectByOrigObjectId;
	}

	public void setMmObjectByOrigObjectId(MmObject mmObjectByOrigObjectId) {
		this.mmObjectByOrigObjectId = mmObjectByOrigObjectId;
	}

	/**
	 * Returns null unless setRtfLinkId has been called, since no constructor assigns this field.
	 */
	public String getRtfLinkId() {
		return this.rtfLinkId;
	}

	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
