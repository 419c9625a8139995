/*
 * Keeps references to a CaRequest and an MmObject together with a block of audit and ucf* columns,
 * as a serializable bean. The key is a CaRequestMmObjectsId made of caRequestId and
 * objectDatColId. From refId on, the same columns appear field for field in CaRequestMmObjHist,
 * flattened to strings and preceded there by the hist* fields. Construction sets either a short
 * core set of fields or all of them except rtfLinkId, and setters replace any field independently
 * of the others.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Of the three classes shown, only CaRequestMmObjectsId overrides equals and hashCode; instances
 * of this class compare by identity.
 */
public class CaRequestMmObjects implements Serializable {

	/**
	 * The key object, not the caRequest or mmObject references, carries caRequestId and
	 * objectDatColId; setting caRequest does not update id, so the two can disagree unless the
	 * caller sets both.
	 */
	private CaRequestMmObjectsId id;
	/**
	 * Held as a reference to another object; nothing here keeps it consistent with the
	 * objectDatColId inside id.
	 */
	private MmObject mmObject;
	private CaRequest caRequest;
	/**
	 * Both constructors take refId, while blockId is set only by the long constructor or by
	 * setBlockId.
	 */
	private String refId;
	private String blockId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String ucfCaRequestMmObjVch1;
	private String ucfCaRequestMmObjVch2;
	private String ucfCaRequestMmObjVch3;
	private String ucfCaRequestMmObjVch4;
	private String ucfCaRequestMmObjVch5;
	private BigDecimal ucfCaRequestMmObjNum1;
	private BigDecimal ucfCaRequestMmObjNum2;
	private BigDecimal ucfCaRequestMmObjNum3;
	private Date ucfCaRequestMmObjDate1;
	private Date ucfCaRequestMmObjDate2;
	private Character ucfCaRequestMmObjFlag1;
	private Character ucfCaRequestMmObjFlag2;
	private Character ucfCaRequestMmObjFlag3;
	private String ucfCaRequestMmObjVch2551;
	private String ucfCaRequestMmObjVch2552;
	private String rtfLinkId;

	/**
	 * Leaves id and both references null, so getId returns null until setId runs.
	 */
	public CaRequestMmObjects() {
	}

	/**
	 * Sets the key, both references, refId and the audit columns; blockId, every ucf* field and
	 * rtfLinkId stay null.
	 */
	public CaRequestMmObjects(CaRequestMmObjectsId id, MmObject mmObject,
							  CaRequest caRequest, String refId, String updtUserid,
							  Date timeStamp, String lastAction) {
		this.id = id;
		this.mmObject = mmObject;
		this.caRequest = caRequest;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Adds blockId and the ucf* fields to the short constructor's arguments, in the same order
	 * CaRequestMmObjHist's full constructor uses from blockId on; rtfLinkId is still not among
	 * them and needs setRtfLinkId.
	 */
	public CaRequestMmObjects(CaRequestMmObjectsId id, MmObject mmObject,
			CaRequest caRequest, String refId, String blockId,
			String updtUserid, Date timeStamp, String lastAction,
			String ucfCaRequestMmObjVch1, String ucfCaRequestMmObjVch2,
			String ucfCaRequestMmObjVch3, String ucfCaRequestMmObjVch4, String ucfCaRequestMmObjVch5,
			BigDecimal ucfCaRequestMmObjNum1, BigDecimal ucfCaRequestMmObjNum2,
			BigDecimal ucfCaRequestMmObjNum3, Date ucfCaRequestMmObjDate1,
			Date ucfCaRequestMmObjDate2, Character ucfCaRequestMmObjFlag1,
			Character ucfCaRequestMmObjFlag2, Character ucfCaRequestMmObjFlag3, String ucfCaRequestMmObjVch2551,
			String ucfCaRequestMmObjVch2552) {
		// Both constructors store the id reference as given, so this object shares the key with
		// the caller; later setter calls on that CaRequestMmObjectsId change this object's key
		// too.
		this.id = id;
		this.mmObject = mmObject;
		this.caRequest = caRequest;
		this.refId = refId;
		this.blockId = blockId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.ucfCaRequestMmObjVch1 = ucfCaRequestMmObjVch1;
		this.ucfCaRequestMmObjVch2 = ucfCaRequestMmObjVch2;
		this.ucfCaRequestMmObjVch3 = ucfCaRequestMmObjVch3;
		this.ucfCaRequestMmObjVch4 = ucfCaRequestMmObjVch4;
		this.ucfCaRequestMmObjVch5 = ucfCaRequestMmObjVch5;
		this.ucfCaRequestMmObjNum1 = ucfCaRequestMmObjNum1;
		this.ucfCaRequestMmObjNum2 = ucfCaRequestMmObjNum2;
		this.ucfCaRequestMmObjNum3 = ucfCaRequestMmObjNum3;
		this.ucfCaRequestMmObjDate1 = ucfCaRequestMmObjDate1;
		this.ucfCaRequestMmObjDate2 = ucfCaRequestMmObjDate2;
		this.ucfCaRequestMmObjFlag1 = ucfCaRequestMmObjFlag1;
		this.ucfCaRequestMmObjFlag2 = ucfCaRequestMmObjFlag2;
		this.ucfCaRequestMmObjFlag3 = ucfCaRequestMmObjFlag3;
		this.ucfCaRequestMmObjVch2551 = ucfCaRequestMmObjVch2551;
		this.ucfCaRequestMmObjVch2552 = ucfCaRequestMmObjVch2552;
	}

	public CaRequestMmObjectsId getId() {
		return id;
	}

	/**
	 * Replacing the key leaves caRequest and mmObject as they were.
	 */
	public void setId(CaRequestMmObjectsId id) {
		this.id = id;
	}

	public MmObject getMmObject() {
		return mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public CaRequest getCaRequest() {
		return caRequest;
	}

	/**
	 * Stores the reference only; id keeps its old caRequestId.
	 */
	public void setCaRequest(CaRequest caRequest) {
		this.caRequest = caRequest;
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

	/**
	 * Stores the Date reference as given, so later changes to that Date by the caller show through
	 * getTimeStamp.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUcfCaRequestMmObjVch1() {
		return this.ucfCaRequestMmObjVch1;
	}

	public void setUcfCaRequestMmObjVch1(String ucfCaRequestMmObjVch1) {
		this.ucfCaRequestMmObjVch1 = ucfCaRequestMmObjVch1;
	}

	public String getUcfCaRequestMmObjVch2() {
		return this.ucfCaRequestMmObjVch2;
	}

	public void setUcfCaRequestMmObjVch2(String ucfCaRequestMmObjVch2) {
		this.ucfCaRequestMmObjVch2 = ucfCaRequestMmObjVch2;
	}

	public String getUcfCaRequestMmObjVch3() {
		return this.ucfCaRequestMmObjVch3;
	}

	public void setUcfCaRequestMmObjVch3(String ucfCaRequestMmObjVch3) {
		this.ucfCaRequestMmObjVch3 = ucfCaRequestMmObjVch3;
	}

	public String getUcfCaRequestMmObjVch4() {
		return this.ucfCaRequestMmObjVch4;
	}

	public void setUcfCaRequestMmObjVch4(String ucfCaRequestMmObjVch4) {
		this.ucfCaRequestMmObjVch4 = ucfCaRequestMmObjVch4;
	}

	public String getUcfCaRequestMmObjVch5() {
		return this.ucfCaRequestMmObjVch5;
	}

	public void setUcfCaRequestMmObjVch5(String ucfCaRequestMmObjVch5) {
		this.ucfCaRequestMmObjVch5 = ucfCaRequestMmObjVch5;
	}

	public BigDecimal getUcfCaRequestMmObjNum1() {
		return this.ucfCaRequestMmObjNum1;
	}

	public void setUcfCaRequestMmObjNum1(BigDecimal ucfCaRequestMmObjNum1) {
		this.ucfCaRequestMmObjNum1 = ucfCaRequestMmObjNum1;
	}

	public BigDecimal getUcfCaRequestMmObjNum2() {
		return this.ucfCaRequestMmObjNum2;
	}

	public void setUcfCaRequestMmObjNum2(BigDecimal ucfCaRequestMmObjNum2) {
		this.ucfCaRequestMmObjNum2 = ucfCaRequestMmObjNum2;
	}

	public BigDecimal getUcfCaRequestMmObjNum3() {
		return this.ucfCaRequestMmObjNum3;
	}

	public void setUcfCaRequestMmObjNum3(BigDecimal ucfCaRequestMmObjNum3) {
		this.ucfCaRequestMmObjNum3 = ucfCaRequestMmObjNum3;
	}

	public Date getUcfCaRequestMmObjDate1() {
		return this.ucfCaRequestMmObjDate1;
	}

	public void setUcfCaRequestMmObjDate1(Date ucfCaRequestMmObjDate1) {
		this.ucfCaRequestMmObjDate1 = ucfCaRequestMmObjDate1;
	}

	public Date getUcfCaRequestMmObjDate2() {
		return this.ucfCaRequestMmObjDate2;
	}

	public void setUcfCaRequestMmObjDate2(Date ucfCaRequestMmObjDate2) {
		this.ucfCaRequestMmObjDate2 = ucfCaRequestMmObjDate2;
	}

	public Character getUcfCaRequestMmObjFlag1() {
		return this.ucfCaRequestMmObjFlag1;
	}

	public void setUcfCaRequestMmObjFlag1(Character ucfCaRequestMmObjFlag1) {
		this.ucfCaRequestMmObjFlag1 = ucfCaRequestMmObjFlag1;
	}

	public Character getUcfCaRequestMmObjFlag2() {
		return this.ucfCaRequestMmObjFlag2;
	}

	public void setUcfCaRequestMmObjFlag2(Character ucfCaRequestMmObjFlag2) {
		this.ucfCaRequestMmObjFlag2 = ucfCaRequestMmObjFlag2;
	}

	public Character getUcfCaRequestMmObjFlag3() {
		return this.ucfCaRequestMmObjFlag3;
	}

	public void setUcfCaRequestMmObjFlag3(Character ucfCaRequestMmObjFlag3) {
		this.ucfCaRequestMmObjFlag3 = ucfCaRequestMmObjFlag3;
	}

	public String getUcfCaRequestMmObjVch2551() {
		return ucfCaRequestMmObjVch2551;
	}

	public void setUcfCaRequestMmObjVch2551(String ucfCaRequestMmObjVch2551) {
		this.ucfCaRequestMmObjVch2551 = ucfCaRequestMmObjVch2551;
	}

	public String getUcfCaRequestMmObjVch2552() {
		return ucfCaRequestMmObjVch2552;
	}

	public void setUcfCaRequestMmObjVch2552(String ucfCaRequestMmObjVch2552) {
		this.ucfCaRequestMmObjVch2552 = ucfCaRequestMmObjVch2552;
	}

	public String getRtfLinkId() {
		return rtfLinkId;
	}

	/**
	 * Neither constructor takes rtfLinkId, so this setter is the only way to give it a value.
	 */
	public void setRtfLinkId(String rtfLinkId) {
		this.rtfLinkId = rtfLinkId;
	}

}
