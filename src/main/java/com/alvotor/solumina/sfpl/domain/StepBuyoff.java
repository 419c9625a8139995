/*
 * Holds one step-buyoff record as plain mutable state: a composite StepBuyoffId key, references to
 * a CertDef and a StepDesc, and a long run of String, BigDecimal, Date, Character and Boolean
 * values, each with a matching getter and setter. No method checks, converts or derives anything,
 * so every value read back is exactly the reference last stored, and any field not set by a
 * constructor or setter stays null. Identity lives in StepBuyoffId, whose equals and hashCode
 * compare the five key parts. This class overrides neither, so two StepBuyoff instances compare by
 * reference only.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.CertDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class implements Serializable, every field type it holds, including StepBuyoffId,
 * StepDesc and CertDef, must itself be serializable for an instance to be written out, since no
 * field is transient.
 */
public class StepBuyoff implements Serializable {

	/**
	 * The key object is mutable and hashes on its own fields, so mutating it or swapping it while
	 * this record sits in a hash-based collection keyed by id breaks later lookups.
	 */
	private StepBuyoffId id;
	/**
	 * Held by reference only: nothing in this class ties certDef to id or stepDesc, so any link
	 * between them is up to the code that sets them.
	 */
	private CertDef certDef;
	/**
	 * Not derived from the plan, operation and step parts of id. The two can disagree unless
	 * whoever calls the setters keeps them aligned.
	 */
	private StepDesc stepDesc;
	private String updtUserid;
	/**
	 * Date is mutable and is stored without a copy, so changing the Date passed to setTimeStamp,
	 * or the one returned by getTimeStamp, changes this record's value as well.
	 */
	private Date timeStamp;
	private String lastAction;
	private String buyoffType;
	private String buyoffStatus;
	/**
	 * These Boolean wrappers allow three states: true, false and null. A new instance holds null
	 * until set, so unboxing getCrossOrderFlag(), getOptionalFlag() or getSuspectFlag() into a
	 * boolean throws NullPointerException while the field is unset.
	 */
	private Boolean crossOrderFlag;
	private Boolean optionalFlag;
	private String refId;
	private String blockId;
	private Boolean suspectFlag;
	/**
	 * Fifteen numbered String fields with identical getter and setter pairs. The class applies no
	 * length or format check to any of them.
	 */
	private String ucfStepBuyoffVch1;
	private String ucfStepBuyoffVch2;
	private String ucfStepBuyoffVch3;
	private String ucfStepBuyoffVch4;
	private String ucfStepBuyoffVch5;
	private String ucfStepBuyoffVch6;
	private String ucfStepBuyoffVch7;
	private String ucfStepBuyoffVch8;
	private String ucfStepBuyoffVch9;
	private String ucfStepBuyoffVch10;
	private String ucfStepBuyoffVch11;
	private String ucfStepBuyoffVch12;
	private String ucfStepBuyoffVch13;
	private String ucfStepBuyoffVch14;
	private String ucfStepBuyoffVch15;
	/**
	 * BigDecimal.equals counts scale, so a stored 1.0 and 1.00 are unequal when compared with
	 * equals rather than compareTo.
	 */
	private BigDecimal ucfStepBuyoffNum1;
	private BigDecimal ucfStepBuyoffNum2;
	private BigDecimal ucfStepBuyoffNum3;
	private BigDecimal ucfStepBuyoffNum4;
	private BigDecimal ucfStepBuyoffNum5;
	/**
	 * Like timeStamp, these five Date values are stored and returned as the same mutable
	 * reference.
	 */
	private Date ucfStepBuyoffDate1;
	private Date ucfStepBuyoffDate2;
	private Date ucfStepBuyoffDate3;
	private Date ucfStepBuyoffDate4;
	private Date ucfStepBuyoffDate5;
	/**
	 * Null means unset, and unboxing one of these Character values to char while it is null throws
	 * NullPointerException.
	 */
	private Character ucfStepBuyoffFlag1;
	private Character ucfStepBuyoffFlag2;
	private Character ucfStepBuyoffFlag3;
	private Character ucfStepBuyoffFlag4;
	private Character ucfStepBuyoffFlag5;
	/**
	 * Five more String fields, told apart only by their numeric suffixes, which behave like the
	 * numbered String fields above.
	 */
	private String ucfStepBuyoffVch2551;
	private String ucfStepBuyoffVch2552;
	private String ucfStepBuyoffVch2553;
	private String ucfStepBuyoffVch40001;
	private String ucfStepBuyoffVch40002;
	private String slideEmbeddedRefId;
	private String slideId;
	private String buyoffTitle;
	/**
	 * Null until set. No method here reads it, so any ordering by it happens outside this class.
	 */
	private BigDecimal displayLineNo;

	/**
	 * Leaves every field null, including id, so the record has no key until setId is called.
	 */
	public StepBuyoff() {
	}

	/**
	 * Sets only six fields: id, stepDesc, updtUserid, timeStamp, crossOrderFlag and refId. Every
	 * other field, including certDef, optionalFlag and suspectFlag, stays null, and the arguments
	 * are stored as given with no null check.
	 */
	public StepBuyoff(StepBuyoffId id, StepDesc stepDesc, String updtUserid, Date timeStamp,
			Boolean crossOrderFlag, String refId) {
		this.id = id;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.crossOrderFlag = crossOrderFlag;
		this.refId = refId;
	}


	public StepBuyoffId getId() {
		return this.id;
	}

	/**
	 * The StepBuyoffId passed in is shared, not copied, so later setter calls on that key object
	 * also change this record's identity.
	 */
	public void setId(StepBuyoffId id) {
		this.id = id;
	}

	public CertDef getCertDef() {
		return certDef;
	}

	public void setCertDef(CertDef certDef) {
		this.certDef = certDef;
	}

	public StepDesc getStepDesc() {
		return this.stepDesc;
	}

	public void setStepDesc(StepDesc stepDesc) {
		this.stepDesc = stepDesc;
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

	public String getBuyoffType() {
		return this.buyoffType;
	}

	public void setBuyoffType(String buyoffType) {
		this.buyoffType = buyoffType;
	}

	public String getBuyoffStatus() {
		return this.buyoffStatus;
	}

	public void setBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	public Boolean getCrossOrderFlag() {
		return this.crossOrderFlag;
	}

	public void setCrossOrderFlag(Boolean crossOrderFlag) {
		this.crossOrderFlag = crossOrderFlag;
	}

	public Boolean getOptionalFlag() {
		return this.optionalFlag;
	}

	public void setOptionalFlag(Boolean optionalFlag) {
		this.optionalFlag = optionalFlag;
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

	public Boolean getSuspectFlag() {
		return this.suspectFlag;
	}

	public void setSuspectFlag(Boolean suspectFlag) {
		this.suspectFlag = suspectFlag;
	}

	public String getUcfStepBuyoffVch1() {
		return this.ucfStepBuyoffVch1;
	}

	public void setUcfStepBuyoffVch1(String ucfStepBuyoffVch1) {
		this.ucfStepBuyoffVch1 = ucfStepBuyoffVch1;
	}

	public String getUcfStepBuyoffVch2() {
		return this.ucfStepBuyoffVch2;
	}

	public void setUcfStepBuyoffVch2(String ucfStepBuyoffVch2) {
		this.ucfStepBuyoffVch2 = ucfStepBuyoffVch2;
	}

	public String getUcfStepBuyoffVch3() {
		return this.ucfStepBuyoffVch3;
	}

	public void setUcfStepBuyoffVch3(String ucfStepBuyoffVch3) {
		this.ucfStepBuyoffVch3 = ucfStepBuyoffVch3;
	}

	public String getUcfStepBuyoffVch4() {
		return this.ucfStepBuyoffVch4;
	}

	public void setUcfStepBuyoffVch4(String ucfStepBuyoffVch4) {
		this.ucfStepBuyoffVch4 = ucfStepBuyoffVch4;
	}

	public String getUcfStepBuyoffVch5() {
		return this.ucfStepBuyoffVch5;
	}

	public void setUcfStepBuyoffVch5(String ucfStepBuyoffVch5) {
		this.ucfStepBuyoffVch5 = ucfStepBuyoffVch5;
	}

	public String getUcfStepBuyoffVch6() {
		return this.ucfStepBuyoffVch6;
	}

	public void setUcfStepBuyoffVch6(String ucfStepBuyoffVch6) {
		this.ucfStepBuyoffVch6 = ucfStepBuyoffVch6;
	}

	public String getUcfStepBuyoffVch7() {
		return this.ucfStepBuyoffVch7;
	}

	public void setUcfStepBuyoffVch7(String ucfStepBuyoffVch7) {
		this.ucfStepBuyoffVch7 = ucfStepBuyoffVch7;
	}

	public String getUcfStepBuyoffVch8() {
		return this.ucfStepBuyoffVch8;
	}

	public void setUcfStepBuyoffVch8(String ucfStepBuyoffVch8) {
		this.ucfStepBuyoffVch8 = ucfStepBuyoffVch8;
	}

	public String getUcfStepBuyoffVch9() {
		return this.ucfStepBuyoffVch9;
	}

	public void setUcfStepBuyoffVch9(String ucfStepBuyoffVch9) {
		this.ucfStepBuyoffVch9 = ucfStepBuyoffVch9;
	}

	public String getUcfStepBuyoffVch10() {
		return this.ucfStepBuyoffVch10;
	}

	public void setUcfStepBuyoffVch10(String ucfStepBuyoffVch10) {
		this.ucfStepBuyoffVch10 = ucfStepBuyoffVch10;
	}

	public String getUcfStepBuyoffVch11() {
		return this.ucfStepBuyoffVch11;
	}

	public void setUcfStepBuyoffVch11(String ucfStepBuyoffVch11) {
		this.ucfStepBuyoffVch11 = ucfStepBuyoffVch11;
	}

	public String getUcfStepBuyoffVch12() {
		return this.ucfStepBuyoffVch12;
	}

	public void setUcfStepBuyoffVch12(String ucfStepBuyoffVch12) {
		this.ucfStepBuyoffVch12 = ucfStepBuyoffVch12;
	}

	public String getUcfStepBuyoffVch13() {
		return this.ucfStepBuyoffVch13;
	}

	public void setUcfStepBuyoffVch13(String ucfStepBuyoffVch13) {
		this.ucfStepBuyoffVch13 = ucfStepBuyoffVch13;
	}

	public String getUcfStepBuyoffVch14() {
		return this.ucfStepBuyoffVch14;
	}

	public void setUcfStepBuyoffVch14(String ucfStepBuyoffVch14) {
		this.ucfStepBuyoffVch14 = ucfStepBuyoffVch14;
	}

	public String getUcfStepBuyoffVch15() {
		return this.ucfStepBuyoffVch15;
	}

	public void setUcfStepBuyoffVch15(String ucfStepBuyoffVch15) {
		this.ucfStepBuyoffVch15 = ucfStepBuyoffVch15;
	}

	public BigDecimal getUcfStepBuyoffNum1() {
		return this.ucfStepBuyoffNum1;
	}

	public void setUcfStepBuyoffNum1(BigDecimal ucfStepBuyoffNum1) {
		this.ucfStepBuyoffNum1 = ucfStepBuyoffNum1;
	}

	public BigDecimal getUcfStepBuyoffNum2() {
		return this.ucfStepBuyoffNum2;
	}

	public void setUcfStepBuyoffNum2(BigDecimal ucfStepBuyoffNum2) {
		this.ucfStepBuyoffNum2 = ucfStepBuyoffNum2;
	}

	public BigDecimal getUcfStepBuyoffNum3() {
		return this.ucfStepBuyoffNum3;
	}

	public void setUcfStepBuyoffNum3(BigDecimal ucfStepBuyoffNum3) {
		this.ucfStepBuyoffNum3 = ucfStepBuyoffNum3;
	}

	public BigDecimal getUcfStepBuyoffNum4() {
		return this.ucfStepBuyoffNum4;
	}

	public void setUcfStepBuyoffNum4(BigDecimal ucfStepBuyoffNum4) {
		this.ucfStepBuyoffNum4 = ucfStepBuyoffNum4;
	}

	public BigDecimal getUcfStepBuyoffNum5() {
		return this.ucfStepBuyoffNum5;
	}

	public void setUcfStepBuyoffNum5(BigDecimal ucfStepBuyoffNum5) {
		this.ucfStepBuyoffNum5 = ucfStepBuyoffNum5;
	}

	public Date getUcfStepBuyoffDate1() {
		return this.ucfStepBuyoffDate1;
	}

	public void setUcfStepBuyoffDate1(Date ucfStepBuyoffDate1) {
		this.ucfStepBuyoffDate1 = ucfStepBuyoffDate1;
	}

	public Date getUcfStepBuyoffDate2() {
		return this.ucfStepBuyoffDate2;
	}

	public void setUcfStepBuyoffDate2(Date ucfStepBuyoffDate2) {
		this.ucfStepBuyoffDate2 = ucfStepBuyoffDate2;
	}

	public Date getUcfStepBuyoffDate3() {
		return this.ucfStepBuyoffDate3;
	}

	public void setUcfStepBuyoffDate3(Date ucfStepBuyoffDate3) {
		this.ucfStepBuyoffDate3 = ucfStepBuyoffDate3;
	}

	public Date getUcfStepBuyoffDate4() {
		return this.ucfStepBuyoffDate4;
	}

	public void setUcfStepBuyoffDate4(Date ucfStepBuyoffDate4) {
		this.ucfStepBuyoffDate4 = ucfStepBuyoffDate4;
	}

	public Date getUcfStepBuyoffDate5() {
		return this.ucfStepBuyoffDate5;
	}

	public void setUcfStepBuyoffDate5(Date ucfStepBuyoffDate5) {
		this.ucfStepBuyoffDate5 = ucfStepBuyoffDate5;
	}

	public Character getUcfStepBuyoffFlag1() {
		return this.ucfStepBuyoffFlag1;
	}

	public void setUcfStepBuyoffFlag1(Character ucfStepBuyoffFlag1) {
		this.ucfStepBuyoffFlag1 = ucfStepBuyoffFlag1;
	}

	public Character getUcfStepBuyoffFlag2() {
		return this.ucfStepBuyoffFlag2;
	}

	public void setUcfStepBuyoffFlag2(Character ucfStepBuyoffFlag2) {
		this.ucfStepBuyoffFlag2 = ucfStepBuyoffFlag2;
	}

	public Character getUcfStepBuyoffFlag3() {
		return this.ucfStepBuyoffFlag3;
	}

	public void setUcfStepBuyoffFlag3(Character ucfStepBuyoffFlag3) {
		this.ucfStepBuyoffFlag3 = ucfStepBuyoffFlag3;
	}

	public Character getUcfStepBuyoffFlag4() {
		return this.ucfStepBuyoffFlag4;
	}

	public void setUcfStepBuyoffFlag4(Character ucfStepBuyoffFlag4) {
		this.ucfStepBuyoffFlag4 = ucfStepBuyoffFlag4;
	}

	public Character getUcfStepBuyoffFlag5() {
		return this.ucfStepBuyoffFlag5;
	}

	public void setUcfStepBuyoffFlag5(Character ucfStepBuyoffFlag5) {
		this.ucfStepBuyoffFlag5 = ucfStepBuyoffFlag5;
	}

	public String getUcfStepBuyoffVch2551() {
		return this.ucfStepBuyoffVch2551;
	}

	public void setUcfStepBuyoffVch2551(String ucfStepBuyoffVch2551) {
		this.ucfStepBuyoffVch2551 = ucfStepBuyoffVch2551;
	}

	public String getUcfStepBuyoffVch2552() {
		return this.ucfStepBuyoffVch2552;
	}

	public void setUcfStepBuyoffVch2552(String ucfStepBuyoffVch2552) {
		this.ucfStepBuyoffVch2552 = ucfStepBuyoffVch2552;
	}

	public String getUcfStepBuyoffVch2553() {
		return this.ucfStepBuyoffVch2553;
	}

	public void setUcfStepBuyoffVch2553(String ucfStepBuyoffVch2553) {
		this.ucfStepBuyoffVch2553 = ucfStepBuyoffVch2553;
	}

	public String getUcfStepBuyoffVch40001() {
		return this.ucfStepBuyoffVch40001;
	}

	public void setUcfStepBuyoffVch40001(String ucfStepBuyoffVch40001) {
		this.ucfStepBuyoffVch40001 = ucfStepBuyoffVch40001;
	}

	public String getUcfStepBuyoffVch40002() {
		return this.ucfStepBuyoffVch40002;
	}

	public void setUcfStepBuyoffVch40002(String ucfStepBuyoffVch40002) {
		this.ucfStepBuyoffVch40002 = ucfStepBuyoffVch40002;
	}

	/**
	 * slideEmbeddedRefId, slideId and buyoffTitle follow the same store-and-return pattern as the
	 * rest, with no check tying slideId to slideEmbeddedRefId.
	 */
	public String getSlideEmbeddedRefId()
	{
		return this.slideEmbeddedRefId;
	}
	
	public void setSlideEmbeddedRefId(String slideEmbeddedRefId)
	{
		this.slideEmbeddedRefId = slideEmbeddedRefId;
	}

	public String getSlideId()
	{
		return this.slideId;
	}
	
	public void setSlideId(String slideId)
	{
		this.slideId = slideId;
	}

	public String getBuyoffTitle()
	{
		return this.buyoffTitle;
	}
	
	public void setBuyoffTitle(String buyoffTitle)
	{
		this.buyoffTitle = buyoffTitle;
	}

	/**
	 * BigDecimal is immutable, so unlike the Date getters, handing out this reference does not let
	 * a caller alter the record.
	 */
	public BigDecimal getDisplayLineNo() {
		return displayLineNo;
	}

	public void setDisplayLineNo(BigDecimal displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

}
