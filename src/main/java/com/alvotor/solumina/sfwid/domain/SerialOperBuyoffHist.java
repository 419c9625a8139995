/*
 * Holds one buyoff history entry as a plain mutable record. It carries identifying keys, the
 * history user, timestamp and action, the current status and comment text, and numbered spare
 * string, number, date and flag slots. Values go in through one of three constructors or through
 * the setters, and come back out through the matching getters. Nothing here validates, copies or
 * derives a value. Every field is a reference type, so it stays null until something assigns it,
 * and no call order is required.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, BigDecimal, Date, Character) is serializable, so standard Java
 * serialization can write an instance whole. No serialVersionUID is declared, so the runtime
 * computes one from the class shape. Adding, removing or retyping a field changes that value, and
 * bytes written before the change then fail to read back.
 */
public class SerialOperBuyoffHist implements Serializable {

	
	
	/**
	 * Builds an empty instance in which all 55 fields are null; callers fill it field by field
	 * through the setters.
	 */
	public SerialOperBuyoffHist() {
	}

	/**
	 * Sets only the four history fields. The other 51 fields stay null, so code reading, say,
	 * getOrderId on such an instance gets null rather than an empty string.
	 */
	public SerialOperBuyoffHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns 48 fields purely by position. Many neighbouring parameters share a type, so swapping
	 * two String or BigDecimal arguments compiles and silently stores values in the wrong fields.
	 * Vch11 to Vch15 come last, after the flags, not after Vch10. The three Vch255x fields, the
	 * two Vch4000x fields, percentComplete and completeQty are not parameters here and stay null.
	 */
	public SerialOperBuyoffHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String buyoffId, String updtUserid, Date timeStamp, String lastAction, String comments, String buyoffStatus, String histAltId, BigDecimal operIteration,
			BigDecimal operExeCount, String ucfSrlopbuyoffVch1, String ucfSrlopbuyoffVch2, String ucfSrlopbuyoffVch3, String ucfSrlopbuyoffVch4, String ucfSrlopbuyoffVch5, String ucfSrlopbuyoffVch6, String ucfSrlopbuyoffVch7, String ucfSrlopbuyoffVch8, String ucfSrlopbuyoffVch9, String ucfSrlopbuyoffVch10, BigDecimal ucfSrlopbuyoffNum1, BigDecimal ucfSrlopbuyoffNum2,
			BigDecimal ucfSrlopbuyoffNum3, BigDecimal ucfSrlopbuyoffNum4, BigDecimal ucfSrlopbuyoffNum5, Date ucfSrlopbuyoffDate1, Date ucfSrlopbuyoffDate2, Date ucfSrlopbuyoffDate3, Date ucfSrlopbuyoffDate4, Date ucfSrlopbuyoffDate5, Character ucfSrlopbuyoffFlag1, Character ucfSrlopbuyoffFlag2, Character ucfSrlopbuyoffFlag3, Character ucfSrlopbuyoffFlag4, Character ucfSrlopbuyoffFlag5,
			String ucfSrlopbuyoffVch11, String ucfSrlopbuyoffVch12, String ucfSrlopbuyoffVch13, String ucfSrlopbuyoffVch14, String ucfSrlopbuyoffVch15) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.lotId = lotId;
		this.serialId = serialId;
		this.buyoffId = buyoffId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.comments = comments;
		this.buyoffStatus = buyoffStatus;
		this.histAltId = histAltId;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.ucfSrlopbuyoffVch1 = ucfSrlopbuyoffVch1;
		this.ucfSrlopbuyoffVch2 = ucfSrlopbuyoffVch2;
		this.ucfSrlopbuyoffVch3 = ucfSrlopbuyoffVch3;
		this.ucfSrlopbuyoffVch4 = ucfSrlopbuyoffVch4;
		this.ucfSrlopbuyoffVch5 = ucfSrlopbuyoffVch5;
		this.ucfSrlopbuyoffVch6 = ucfSrlopbuyoffVch6;
		this.ucfSrlopbuyoffVch7 = ucfSrlopbuyoffVch7;
		this.ucfSrlopbuyoffVch8 = ucfSrlopbuyoffVch8;
		this.ucfSrlopbuyoffVch9 = ucfSrlopbuyoffVch9;
		this.ucfSrlopbuyoffVch10 = ucfSrlopbuyoffVch10;
		this.ucfSrlopbuyoffNum1 = ucfSrlopbuyoffNum1;
		this.ucfSrlopbuyoffNum2 = ucfSrlopbuyoffNum2;
		this.ucfSrlopbuyoffNum3 = ucfSrlopbuyoffNum3;
		this.ucfSrlopbuyoffNum4 = ucfSrlopbuyoffNum4;
		this.ucfSrlopbuyoffNum5 = ucfSrlopbuyoffNum5;
		this.ucfSrlopbuyoffDate1 = ucfSrlopbuyoffDate1;
		this.ucfSrlopbuyoffDate2 = ucfSrlopbuyoffDate2;
		this.ucfSrlopbuyoffDate3 = ucfSrlopbuyoffDate3;
		this.ucfSrlopbuyoffDate4 = ucfSrlopbuyoffDate4;
		this.ucfSrlopbuyoffDate5 = ucfSrlopbuyoffDate5;
		this.ucfSrlopbuyoffFlag1 = ucfSrlopbuyoffFlag1;
		this.ucfSrlopbuyoffFlag2 = ucfSrlopbuyoffFlag2;
		this.ucfSrlopbuyoffFlag3 = ucfSrlopbuyoffFlag3;
		this.ucfSrlopbuyoffFlag4 = ucfSrlopbuyoffFlag4;
		this.ucfSrlopbuyoffFlag5 = ucfSrlopbuyoffFlag5;
		this.ucfSrlopbuyoffVch11 = ucfSrlopbuyoffVch11;
		this.ucfSrlopbuyoffVch12 = ucfSrlopbuyoffVch12;
		this.ucfSrlopbuyoffVch13 = ucfSrlopbuyoffVch13;
		this.ucfSrlopbuyoffVch14 = ucfSrlopbuyoffVch14;
		this.ucfSrlopbuyoffVch15 = ucfSrlopbuyoffVch15;
	}

	/**
	 * These four history fields are the only ones the short constructor fills.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * Order, operation, step, lot, serial and buyoff keys, kept exactly as given; keys and Ids mix
	 * BigDecimal and String types, so callers must match each type.
	 */
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String lotId;
	private String serialId;
	private String buyoffId;


	/**
	 * These fields hold the last update user, time, action, comment text, status and an alternate
	 * history id; none is checked against any allowed set of values.
	 */
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String comments;
	private String buyoffStatus;
	private String histAltId;

	/**
	 * Stored as BigDecimal, so compare them with compareTo rather than equals. For example, new
	 * BigDecimal("1.0").equals(BigDecimal.ONE) is false because the scales differ, while compareTo
	 * returns 0.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	
	/**
	 * Numbered spare slots: fifteen strings, five numbers, five dates and five flags, each held
	 * and returned unchanged.
	 */
	private String ucfSrlopbuyoffVch1;
    private String ucfSrlopbuyoffVch2;
    private String ucfSrlopbuyoffVch3;
    private String ucfSrlopbuyoffVch4;
    private String ucfSrlopbuyoffVch5;
    private String ucfSrlopbuyoffVch6;
    private String ucfSrlopbuyoffVch7;
    private String ucfSrlopbuyoffVch8;
    private String ucfSrlopbuyoffVch9;
    private String ucfSrlopbuyoffVch10;
    private BigDecimal ucfSrlopbuyoffNum1;
    private BigDecimal ucfSrlopbuyoffNum2;
    private BigDecimal ucfSrlopbuyoffNum3;
    private BigDecimal ucfSrlopbuyoffNum4;
    private BigDecimal ucfSrlopbuyoffNum5;
    private Date ucfSrlopbuyoffDate1;
    private Date ucfSrlopbuyoffDate2;
    private Date ucfSrlopbuyoffDate3;
    private Date ucfSrlopbuyoffDate4;
    private Date ucfSrlopbuyoffDate5;
    /**
     * Boxed Character, so a flag can be null. Unboxing a null flag into a char, for example in a
     * switch or a comparison with 'Y', throws NullPointerException.
     */
    private Character ucfSrlopbuyoffFlag1;
    private Character ucfSrlopbuyoffFlag2;
    private Character ucfSrlopbuyoffFlag3;
    private Character ucfSrlopbuyoffFlag4;
    private Character ucfSrlopbuyoffFlag5;
    private String ucfSrlopbuyoffVch11;
    private String ucfSrlopbuyoffVch12;
    private String ucfSrlopbuyoffVch13;
    private String ucfSrlopbuyoffVch14;
    private String ucfSrlopbuyoffVch15;
    
     /**
      * These five strings appear in no constructor and can only be filled through their setters.
      */
     private String ucfSrlopbuyoffVch2551;
     private String ucfSrlopbuyoffVch2552;
     private String ucfSrlopbuyoffVch2553;
     private String ucfSrlopbuyoffVch40001;
     private String ucfSrlopbuyoffVch40002;
  
    /**
     * No constructor sets these two, and no range is enforced, so a percentage of 150 or -1 is
     * stored and returned as given.
     */
    private BigDecimal percentComplete;
    private BigDecimal completeQty;
    
    
    
	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot change this record.
	 */
	public BigDecimal getHistId() {
		return histId;
	}

	/**
	 * Accepts null and replaces any earlier value with no check.
	 */
	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}

	public String getHistUserid() {
		return histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	/**
	 * Returns the stored Date itself, not a copy. Calling setTime on the result changes this
	 * record's history timestamp too.
	 */
	public Date getHistTimeStamp() {
		return histTimeStamp;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here.
	 */
	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}


	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}


	public String getBuyoffId() {
		return buyoffId;
	}

	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}


	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Same shared-reference rule as the history timestamp: the caller and this record see the same
	 * mutable Date.
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Stores the reference as given; pass a fresh Date when the caller will go on to mutate its
	 * own copy.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}


	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getBuyoffStatus() {
		return buyoffStatus;
	}

	public void setBuyoffStatus(String buyoffStatus) {
		this.buyoffStatus = buyoffStatus;
	}

	public String getHistAltId() {
		return histAltId;
	}

	public void setHistAltId(String histAltId) {
		this.histAltId = histAltId;
	}


	/**
	 * Null unless set by the full constructor or this setter; callers doing arithmetic must check
	 * for null first.
	 */
	public BigDecimal getOperIteration() {
		return operIteration;
	}

	/**
	 * Any scale is kept as passed, which affects equals but not compareTo.
	 */
	public void setOperIteration(BigDecimal operIteration) {
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return operExeCount;
	}

	public void setOperExeCount(BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	/**
	 * Returns null until this slot is filled; the full constructor fills it from its nineteenth
	 * argument.
	 */
	public String getUcfSrlopbuyoffVch1() {
		return ucfSrlopbuyoffVch1;
	}

	public void setUcfSrlopbuyoffVch1(String ucfSrlopbuyoffVch1) {
		this.ucfSrlopbuyoffVch1 = ucfSrlopbuyoffVch1;
	}

	public String getUcfSrlopbuyoffVch2() {
		return ucfSrlopbuyoffVch2;
	}

	public void setUcfSrlopbuyoffVch2(String ucfSrlopbuyoffVch2) {
		this.ucfSrlopbuyoffVch2 = ucfSrlopbuyoffVch2;
	}

	public String getUcfSrlopbuyoffVch3() {
		return ucfSrlopbuyoffVch3;
	}

	public void setUcfSrlopbuyoffVch3(String ucfSrlopbuyoffVch3) {
		this.ucfSrlopbuyoffVch3 = ucfSrlopbuyoffVch3;
	}

	public String getUcfSrlopbuyoffVch4() {
		return ucfSrlopbuyoffVch4;
	}

	public void setUcfSrlopbuyoffVch4(String ucfSrlopbuyoffVch4) {
		this.ucfSrlopbuyoffVch4 = ucfSrlopbuyoffVch4;
	}

	public String getUcfSrlopbuyoffVch5() {
		return ucfSrlopbuyoffVch5;
	}

	public void setUcfSrlopbuyoffVch5(String ucfSrlopbuyoffVch5) {
		this.ucfSrlopbuyoffVch5 = ucfSrlopbuyoffVch5;
	}

	public String getUcfSrlopbuyoffVch6() {
		return ucfSrlopbuyoffVch6;
	}

	public void setUcfSrlopbuyoffVch6(String ucfSrlopbuyoffVch6) {
		this.ucfSrlopbuyoffVch6 = ucfSrlopbuyoffVch6;
	}

	public String getUcfSrlopbuyoffVch7() {
		return ucfSrlopbuyoffVch7;
	}

	public void setUcfSrlopbuyoffVch7(String ucfSrlopbuyoffVch7) {
		this.ucfSrlopbuyoffVch7 = ucfSrlopbuyoffVch7;
	}

	public String getUcfSrlopbuyoffVch8() {
		return ucfSrlopbuyoffVch8;
	}

	public void setUcfSrlopbuyoffVch8(String ucfSrlopbuyoffVch8) {
		this.ucfSrlopbuyoffVch8 = ucfSrlopbuyoffVch8;
	}

	public String getUcfSrlopbuyoffVch9() {
		return ucfSrlopbuyoffVch9;
	}

	public void setUcfSrlopbuyoffVch9(String ucfSrlopbuyoffVch9) {
		this.ucfSrlopbuyoffVch9 = ucfSrlopbuyoffVch9;
	}

	public String getUcfSrlopbuyoffVch10() {
		return ucfSrlopbuyoffVch10;
	}

	public void setUcfSrlopbuyoffVch10(String ucfSrlopbuyoffVch10) {
		this.ucfSrlopbuyoffVch10 = ucfSrlopbuyoffVch10;
	}

	/**
	 * Numeric slots keep their scale too, so equals-based lookups may miss values that compareTo
	 * treats as equal.
	 */
	public BigDecimal getUcfSrlopbuyoffNum1() {
		return ucfSrlopbuyoffNum1;
	}

	public void setUcfSrlopbuyoffNum1(BigDecimal ucfSrlopbuyoffNum1) {
		this.ucfSrlopbuyoffNum1 = ucfSrlopbuyoffNum1;
	}

	public BigDecimal getUcfSrlopbuyoffNum2() {
		return ucfSrlopbuyoffNum2;
	}

	public void setUcfSrlopbuyoffNum2(BigDecimal ucfSrlopbuyoffNum2) {
		this.ucfSrlopbuyoffNum2 = ucfSrlopbuyoffNum2;
	}

	public BigDecimal getUcfSrlopbuyoffNum3() {
		return ucfSrlopbuyoffNum3;
	}

	public void setUcfSrlopbuyoffNum3(BigDecimal ucfSrlopbuyoffNum3) {
		this.ucfSrlopbuyoffNum3 = ucfSrlopbuyoffNum3;
	}

	public BigDecimal getUcfSrlopbuyoffNum4() {
		return ucfSrlopbuyoffNum4;
	}

	public void setUcfSrlopbuyoffNum4(BigDecimal ucfSrlopbuyoffNum4) {
		this.ucfSrlopbuyoffNum4 = ucfSrlopbuyoffNum4;
	}

	public BigDecimal getUcfSrlopbuyoffNum5() {
		return ucfSrlopbuyoffNum5;
	}

	public void setUcfSrlopbuyoffNum5(BigDecimal ucfSrlopbuyoffNum5) {
		this.ucfSrlopbuyoffNum5 = ucfSrlopbuyoffNum5;
	}

	/**
	 * The date slots share the stored reference with callers in both directions, like the other
	 * Date fields.
	 */
	public Date getUcfSrlopbuyoffDate1() {
		return ucfSrlopbuyoffDate1;
	}

	public void setUcfSrlopbuyoffDate1(Date ucfSrlopbuyoffDate1) {
		this.ucfSrlopbuyoffDate1 = ucfSrlopbuyoffDate1;
	}

	public Date getUcfSrlopbuyoffDate2() {
		return ucfSrlopbuyoffDate2;
	}

	public void setUcfSrlopbuyoffDate2(Date ucfSrlopbuyoffDate2) {
		this.ucfSrlopbuyoffDate2 = ucfSrlopbuyoffDate2;
	}

	public Date getUcfSrlopbuyoffDate3() {
		return ucfSrlopbuyoffDate3;
	}

	public void setUcfSrlopbuyoffDate3(Date ucfSrlopbuyoffDate3) {
		this.ucfSrlopbuyoffDate3 = ucfSrlopbuyoffDate3;
	}

	public Date getUcfSrlopbuyoffDate4() {
		return ucfSrlopbuyoffDate4;
	}

	public void setUcfSrlopbuyoffDate4(Date ucfSrlopbuyoffDate4) {
		this.ucfSrlopbuyoffDate4 = ucfSrlopbuyoffDate4;
	}

	public Date getUcfSrlopbuyoffDate5() {
		return ucfSrlopbuyoffDate5;
	}

	public void setUcfSrlopbuyoffDate5(Date ucfSrlopbuyoffDate5) {
		this.ucfSrlopbuyoffDate5 = ucfSrlopbuyoffDate5;
	}

	/**
	 * May return null; test it before unboxing.
	 */
	public Character getUcfSrlopbuyoffFlag1() {
		return ucfSrlopbuyoffFlag1;
	}

	/**
	 * Any char, or null, is accepted; no set of allowed flag letters is enforced.
	 */
	public void setUcfSrlopbuyoffFlag1(Character ucfSrlopbuyoffFlag1) {
		this.ucfSrlopbuyoffFlag1 = ucfSrlopbuyoffFlag1;
	}

	public Character getUcfSrlopbuyoffFlag2() {
		return ucfSrlopbuyoffFlag2;
	}

	public void setUcfSrlopbuyoffFlag2(Character ucfSrlopbuyoffFlag2) {
		this.ucfSrlopbuyoffFlag2 = ucfSrlopbuyoffFlag2;
	}

	public Character getUcfSrlopbuyoffFlag3() {
		return ucfSrlopbuyoffFlag3;
	}

	public void setUcfSrlopbuyoffFlag3(Character ucfSrlopbuyoffFlag3) {
		this.ucfSrlopbuyoffFlag3 = ucfSrlopbuyoffFlag3;
	}

	public Character getUcfSrlopbuyoffFlag4() {
		return ucfSrlopbuyoffFlag4;
	}

	public void setUcfSrlopbuyoffFlag4(Character ucfSrlopbuyoffFlag4) {
		this.ucfSrlopbuyoffFlag4 = ucfSrlopbuyoffFlag4;
	}

	public Character getUcfSrlopbuyoffFlag5() {
		return ucfSrlopbuyoffFlag5;
	}

	public void setUcfSrlopbuyoffFlag5(Character ucfSrlopbuyoffFlag5) {
		this.ucfSrlopbuyoffFlag5 = ucfSrlopbuyoffFlag5;
	}

	/**
	 * Vch11 to Vch15 sit at the end of the full constructor's parameter list, after Flag5.
	 */
	public String getUcfSrlopbuyoffVch11() {
		return ucfSrlopbuyoffVch11;
	}

	public void setUcfSrlopbuyoffVch11(String ucfSrlopbuyoffVch11) {
		this.ucfSrlopbuyoffVch11 = ucfSrlopbuyoffVch11;
	}

	public String getUcfSrlopbuyoffVch12() {
		return ucfSrlopbuyoffVch12;
	}

	public void setUcfSrlopbuyoffVch12(String ucfSrlopbuyoffVch12) {
		this.ucfSrlopbuyoffVch12 = ucfSrlopbuyoffVch12;
	}

	public String getUcfSrlopbuyoffVch13() {
		return ucfSrlopbuyoffVch13;
	}

	public void setUcfSrlopbuyoffVch13(String ucfSrlopbuyoffVch13) {
		this.ucfSrlopbuyoffVch13 = ucfSrlopbuyoffVch13;
	}

	public String getUcfSrlopbuyoffVch14() {
		return ucfSrlopbuyoffVch14;
	}

	public void setUcfSrlopbuyoffVch14(String ucfSrlopbuyoffVch14) {
		this.ucfSrlopbuyoffVch14 = ucfSrlopbuyoffVch14;
	}

	public String getUcfSrlopbuyoffVch15() {
		return ucfSrlopbuyoffVch15;
	}

	public void setUcfSrlopbuyoffVch15(String ucfSrlopbuyoffVch15) {
		this.ucfSrlopbuyoffVch15 = ucfSrlopbuyoffVch15;
	}
	

    /**
     * Only this setter fills the field; every constructor leaves it null.
     */
    public String getUcfSrlopbuyoffVch2551() {
		return ucfSrlopbuyoffVch2551;
	}

	/**
	 * Stores the string with no length or null check.
	 */
	public void setUcfSrlopbuyoffVch2551(String ucfSrlopbuyoffVch2551) {
		this.ucfSrlopbuyoffVch2551 = ucfSrlopbuyoffVch2551;
	}

	public String getUcfSrlopbuyoffVch2552() {
		return ucfSrlopbuyoffVch2552;
	}

	public void setUcfSrlopbuyoffVch2552(String ucfSrlopbuyoffVch2552) {
		this.ucfSrlopbuyoffVch2552 = ucfSrlopbuyoffVch2552;
	}

	public String getUcfSrlopbuyoffVch2553() {
		return ucfSrlopbuyoffVch2553;
	}

	public void setUcfSrlopbuyoffVch2553(String ucfSrlopbuyoffVch2553) {
		this.ucfSrlopbuyoffVch2553 = ucfSrlopbuyoffVch2553;
	}
	
	/**
	 * Like the Vch255x fields, this one is reached only through its setter.
	 */
	public String getUcfSrlopbuyoffVch40001() {
		return ucfSrlopbuyoffVch40001;
	}

	public void setUcfSrlopbuyoffVch40001(String ucfSrlopbuyoffVch40001) {
		this.ucfSrlopbuyoffVch40001 = ucfSrlopbuyoffVch40001;
	}

	public String getUcfSrlopbuyoffVch40002() {
		return ucfSrlopbuyoffVch40002;
	}

	public void setUcfSrlopbuyoffVch40002(String ucfSrlopbuyoffVch40002) {
		this.ucfSrlopbuyoffVch40002 = ucfSrlopbuyoffVch40002;
	}

	/**
	 * Null unless setPercentComplete was called, because no constructor assigns it.
	 */
	public BigDecimal getPercentComplete() {
		return percentComplete;
	}

	/**
	 * The value is not compared with completeQty or clamped, so the two can disagree.
	 */
	public void setPercentComplete(BigDecimal percentComplete) {
		this.percentComplete = percentComplete;
	}

	/**
	 * Null unless set through this class's setter.
	 */
	public BigDecimal getCompleteQty() {
		return completeQty;
	}

	/**
	 * Stores the value unchecked; zero, negative and null are all kept.
	 */
	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}

}
