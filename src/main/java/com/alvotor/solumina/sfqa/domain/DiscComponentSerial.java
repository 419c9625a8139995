/*
 * Holds one record as a mutable serializable bean. It keeps an identifier object, links to a
 * DiscItemSerial and a DiscComponent, values named for a user id, time stamp and last action, and
 * a block of numbered spare fields of four kinds. Data enters through one of the three
 * constructors or through the setters, and leaves only through the matching getters. No member
 * reads another field, computes a value or checks its input. Every field is an object type, so
 * each can hold null, and each getter returns exactly the reference last stored. No call order is
 * required: any setter may run any number of times, and the last write wins.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or retyping a member changes that value, and copies serialized
 * under the earlier shape then fail to deserialize with InvalidClassException. Default
 * serialization also walks id, discItemSerial and discComponent, so writing an instance where any
 * of them is non-null needs that object's class to be serializable, or a NotSerializableException
 * results. Neither equals nor hashCode is overridden, so two instances with identical field values
 * are still unequal, and sets and maps key them by identity.
 */
public class DiscComponentSerial implements Serializable {

	/**
	 * Identifier object, held as given and never inspected here; nothing in this class checks it
	 * for null or for the consistency of its contents.
	 */
	private DiscComponentSerialId id;
	/**
	 * Only the reference to the related DiscItemSerial is kept, so changes made to that object
	 * through any other holder are seen here too.
	 */
	private DiscItemSerial discItemSerial;
	private DiscComponent discComponent;
	private String refDes;
	private String updtUserid;
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so calling setTime on a
	 * value passed in, or on one obtained from getTimeStamp, alters this record's time stamp as
	 * well.
	 */
	private Date timeStamp;
	private String lastAction;
	/**
	 * Stored as BigDecimal, so a value such as 2.50 keeps its scale; it stays null after the
	 * no-argument or seven-argument constructor until it is set.
	 */
	private BigDecimal affectedQty;
	private String lotId;
	private String serialId;
	/**
	 * Both counters use BigDecimal rather than a primitive, so either can be null or carry
	 * fractional digits; nothing here limits them to whole numbers or to any range.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	/**
	 * First of fifteen String fields numbered 1 to 15; each is an independent slot with its own
	 * getter and setter, and none is checked for length or content.
	 */
	private String ucfDiscCompSrlVch1;
	private String ucfDiscCompSrlVch2;
	private String ucfDiscCompSrlVch3;
	private String ucfDiscCompSrlVch4;
	private String ucfDiscCompSrlVch5;
	private String ucfDiscCompSrlVch6;
	private String ucfDiscCompSrlVch7;
	private String ucfDiscCompSrlVch8;
	private String ucfDiscCompSrlVch9;
	private String ucfDiscCompSrlVch10;
	private String ucfDiscCompSrlVch11;
	private String ucfDiscCompSrlVch12;
	private String ucfDiscCompSrlVch13;
	private String ucfDiscCompSrlVch14;
	private String ucfDiscCompSrlVch15;
	/**
	 * Five numbered BigDecimal slots follow the same pattern: stored and returned unchanged, with
	 * null allowed.
	 */
	private BigDecimal ucfDiscCompSrlNum1;
	private BigDecimal ucfDiscCompSrlNum2;
	private BigDecimal ucfDiscCompSrlNum3;
	private BigDecimal ucfDiscCompSrlNum4;
	private BigDecimal ucfDiscCompSrlNum5;
	/**
	 * Five numbered Date slots; like timeStamp, each is held by reference, so outside changes to
	 * the Date object show through here.
	 */
	private Date ucfDiscCompSrlDate1;
	private Date ucfDiscCompSrlDate2;
	private Date ucfDiscCompSrlDate3;
	private Date ucfDiscCompSrlDate4;
	private Date ucfDiscCompSrlDate5;
	/**
	 * Five boxed Character flags; being Character rather than char, each can be null as a state
	 * apart from any stored letter, and unboxing a null one into a char throws
	 * NullPointerException.
	 */
	private Character ucfDiscCompSrlFlag1;
	private Character ucfDiscCompSrlFlag2;
	private Character ucfDiscCompSrlFlag3;
	private Character ucfDiscCompSrlFlag4;
	private Character ucfDiscCompSrlFlag5;
	/**
	 * Three String slots numbered 2551 to 2553 and two numbered 40001 and 40002; the digits are
	 * part of the names only and impose no length limit in this class.
	 */
	private String ucfDiscCompSrlVch2551;
	private String ucfDiscCompSrlVch2552;
	private String ucfDiscCompSrlVch2553;
	private String ucfDiscCompSrlVch40001;
	private String ucfDiscCompSrlVch40002;
	/**
	 * Set only by the full constructor or by setCompSampleNo, and null otherwise.
	 */
	private BigDecimal compSampleNo;


    /**
     * Leaves all 48 fields null, so every value must come from setters; nothing enforces that id
     * or the two links are set before the object is used.
     */
    public DiscComponentSerial() {
    }

	
    /**
     * Fills the first seven fields in declaration order and leaves the other 41, from affectedQty
     * through compSampleNo, null. Arguments are stored without checks, so passing null for id
     * gives an object whose getId returns null.
     */
    public DiscComponentSerial(DiscComponentSerialId id, DiscItemSerial discItemSerial,
			DiscComponent discComponent, String refDes, String updtUserid,
			Date timeStamp, String lastAction) {
        this.id = id;
        this.discItemSerial = discItemSerial;
        this.discComponent = discComponent;
        this.refDes = refDes;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    
    /**
     * Sets all 48 fields, taking parameters in the order the fields are declared. Many neighbours
     * share a type (fifteen Strings in a row, then five BigDecimals, five Dates and five
     * Characters), so two swapped arguments still compile and land in the wrong slots. Keep call
     * sites aligned with this order when adding or moving a field.
     */
    public DiscComponentSerial(DiscComponentSerialId id, DiscItemSerial discItemSerial,
			DiscComponent discComponent, String refDes, String updtUserid,
			Date timeStamp, String lastAction, BigDecimal affectedQty,
			String lotId, String serialId, BigDecimal operIteration, BigDecimal operExeCount, String ucfDiscCompSrlVch1, 
			String ucfDiscCompSrlVch2, String ucfDiscCompSrlVch3, String ucfDiscCompSrlVch4, String ucfDiscCompSrlVch5, String ucfDiscCompSrlVch6, 
			String ucfDiscCompSrlVch7, String ucfDiscCompSrlVch8, String ucfDiscCompSrlVch9, String ucfDiscCompSrlVch10, String ucfDiscCompSrlVch11,
			String ucfDiscCompSrlVch12, String ucfDiscCompSrlVch13, String ucfDiscCompSrlVch14, String ucfDiscCompSrlVch15, BigDecimal ucfDiscCompSrlNum1, 
			BigDecimal ucfDiscCompSrlNum2, BigDecimal ucfDiscCompSrlNum3, BigDecimal ucfDiscCompSrlNum4, BigDecimal ucfDiscCompSrlNum5, Date ucfDiscCompSrlDate1, 
			Date ucfDiscCompSrlDate2, Date ucfDiscCompSrlDate3, Date ucfDiscCompSrlDate4, Date ucfDiscCompSrlDate5, Character ucfDiscCompSrlFlag1,
			Character ucfDiscCompSrlFlag2, Character ucfDiscCompSrlFlag3, Character ucfDiscCompSrlFlag4, Character ucfDiscCompSrlFlag5, String ucfDiscCompSrlVch2551,
			String ucfDiscCompSrlVch2552, String ucfDiscCompSrlVch2553, String ucfDiscCompSrlVch40001, String ucfDiscCompSrlVch40002, BigDecimal compSampleNo) {
       this.id = id;
       this.discItemSerial = discItemSerial;
       this.discComponent = discComponent;
       this.refDes = refDes;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.affectedQty = affectedQty;
       this.lotId = lotId;
       this.serialId = serialId;
       this.operIteration = operIteration;
       this.operExeCount = operExeCount;
       this.ucfDiscCompSrlVch1 = ucfDiscCompSrlVch1;
       this.ucfDiscCompSrlVch2 = ucfDiscCompSrlVch2;
       this.ucfDiscCompSrlVch3 = ucfDiscCompSrlVch3;
       this.ucfDiscCompSrlVch4 = ucfDiscCompSrlVch4;
       this.ucfDiscCompSrlVch5 = ucfDiscCompSrlVch5;
       this.ucfDiscCompSrlVch6 = ucfDiscCompSrlVch6; 
       this.ucfDiscCompSrlVch7 = ucfDiscCompSrlVch7;
       this.ucfDiscCompSrlVch8 = ucfDiscCompSrlVch8;
       this.ucfDiscCompSrlVch9 = ucfDiscCompSrlVch9;
       this.ucfDiscCompSrlVch10 = ucfDiscCompSrlVch10;
       this.ucfDiscCompSrlVch11 = ucfDiscCompSrlVch11;
       this.ucfDiscCompSrlVch12 = ucfDiscCompSrlVch12; 
       this.ucfDiscCompSrlVch13 = ucfDiscCompSrlVch13;
       this.ucfDiscCompSrlVch14 = ucfDiscCompSrlVch14;
       this.ucfDiscCompSrlVch15 = ucfDiscCompSrlVch15;
       this.ucfDiscCompSrlNum1 = ucfDiscCompSrlNum1;
       this.ucfDiscCompSrlNum2 = ucfDiscCompSrlNum2;
       this.ucfDiscCompSrlNum3 = ucfDiscCompSrlNum3; 
       this.ucfDiscCompSrlNum4 = ucfDiscCompSrlNum4;
       this.ucfDiscCompSrlNum5 = ucfDiscCompSrlNum5;
       this.ucfDiscCompSrlDate1 = ucfDiscCompSrlDate1;
       this.ucfDiscCompSrlDate2 = ucfDiscCompSrlDate2;
       this.ucfDiscCompSrlDate3 = ucfDiscCompSrlDate3; 
       this.ucfDiscCompSrlDate4 = ucfDiscCompSrlDate4;
       this.ucfDiscCompSrlDate5 = ucfDiscCompSrlDate5;
       this.ucfDiscCompSrlFlag1 = ucfDiscCompSrlFlag1;
       this.ucfDiscCompSrlFlag2 = ucfDiscCompSrlFlag2;
       this.ucfDiscCompSrlFlag3 = ucfDiscCompSrlFlag3; 
       this.ucfDiscCompSrlFlag4 = ucfDiscCompSrlFlag4;
       this.ucfDiscCompSrlFlag5 = ucfDiscCompSrlFlag5;
       this.ucfDiscCompSrlVch2551 = ucfDiscCompSrlVch2551;
       this.ucfDiscCompSrlVch2552 = ucfDiscCompSrlVch2552;
       this.ucfDiscCompSrlVch2553 = ucfDiscCompSrlVch2553; 
       this.ucfDiscCompSrlVch40001 = ucfDiscCompSrlVch40001;
       this.ucfDiscCompSrlVch40002 = ucfDiscCompSrlVch40002;
       // Final assignment; a new field needs a parameter and a line here as well as a getter and
       // setter, or this constructor leaves it null.
       this.compSampleNo = compSampleNo;
    }
   

    /**
     * Returns the stored reference, not a copy; if DiscComponentSerialId is mutable, changes made
     * through the returned object affect this record.
     */
    public DiscComponentSerialId getId() {
        return this.id;
    }
    
    /**
     * Replaces the identifier with no check; null is accepted, and getId then returns null.
     */
    public void setId(DiscComponentSerialId id) {
        this.id = id;
    }

    public DiscItemSerial getDiscItemSerial() {
        return this.discItemSerial;
    }
    
    public void setDiscItemSerial(DiscItemSerial discItemSerial) {
        this.discItemSerial = discItemSerial;
    }

    public DiscComponent getDiscComponent() {
        return this.discComponent;
    }
    
    public void setDiscComponent(DiscComponent discComponent) {
        this.discComponent = discComponent;
    }
    
    public String getRefDes() {
        return this.refDes;
    }
    
    public void setRefDes(String refDes) {
        this.refDes = refDes;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Returns the same Date instance held in the field. If timeStamp holds a Date at noon, calling
     * getTimeStamp().setTime(0) moves this record's stored time to the epoch.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }
    
    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object appear
     * in this record.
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
    /**
     * BigDecimal is immutable, so a caller cannot alter the quantity through the returned value,
     * only replace it with setAffectedQty.
     */
    public BigDecimal getAffectedQty() {
        return this.affectedQty;
    }
    
    public void setAffectedQty(BigDecimal affectedQty) {
        this.affectedQty = affectedQty;
    }
    public String getLotId() {
        return this.lotId;
    }
    
    public void setLotId(String lotId) {
        this.lotId = lotId;
    }
    /**
     * lotId and serialId are plain Strings; neither is compared with discItemSerial or any other
     * field, so they can disagree with the linked objects.
     */
    public String getSerialId() {
        return this.serialId;
    }
    
    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
    public BigDecimal getOperIteration() {
        return this.operIteration;
    }
    
    public void setOperIteration(BigDecimal operIteration) {
        this.operIteration = operIteration;
    }
    
    public BigDecimal getOperExeCount() {
        return this.operExeCount;
    }
    
    public void setOperExeCount(BigDecimal operExeCount) {
        this.operExeCount = operExeCount;
    }
    
    /**
     * Each accessor pair for the numbered String slots touches only its own field, so
     * setUcfDiscCompSrlVch3 never changes slot 2 or slot 4.
     */
    public String getUcfDiscCompSrlVch1() {
        return this.ucfDiscCompSrlVch1;
    }
    
    public void setUcfDiscCompSrlVch1(String ucfDiscCompSrlVch1) {
        this.ucfDiscCompSrlVch1 = ucfDiscCompSrlVch1;
    }
	public String getUcfDiscCompSrlVch2() {
		return ucfDiscCompSrlVch2;
	}
	public void setUcfDiscCompSrlVch2(String ucfDiscCompSrlVch2) {
		this.ucfDiscCompSrlVch2 = ucfDiscCompSrlVch2;
	}
	public String getUcfDiscCompSrlVch3() {
		return ucfDiscCompSrlVch3;
	}
	public void setUcfDiscCompSrlVch3(String ucfDiscCompSrlVch3) {
		this.ucfDiscCompSrlVch3 = ucfDiscCompSrlVch3;
	}
	public String getUcfDiscCompSrlVch4() {
		return ucfDiscCompSrlVch4;
	}
	public void setUcfDiscCompSrlVch4(String ucfDiscCompSrlVch4) {
		this.ucfDiscCompSrlVch4 = ucfDiscCompSrlVch4;
	}
	public String getUcfDiscCompSrlVch5() {
		return ucfDiscCompSrlVch5;
	}
	public void setUcfDiscCompSrlVch5(String ucfDiscCompSrlVch5) {
		this.ucfDiscCompSrlVch5 = ucfDiscCompSrlVch5;
	}
	public String getUcfDiscCompSrlVch6() {
		return ucfDiscCompSrlVch6;
	}
	public void setUcfDiscCompSrlVch6(String ucfDiscCompSrlVch6) {
		this.ucfDiscCompSrlVch6 = ucfDiscCompSrlVch6;
	}
	public String getUcfDiscCompSrlVch7() {
		return ucfDiscCompSrlVch7;
	}
	public void setUcfDiscCompSrlVch7(String ucfDiscCompSrlVch7) {
		this.ucfDiscCompSrlVch7 = ucfDiscCompSrlVch7;
	}
	public String getUcfDiscCompSrlVch8() {
		return ucfDiscCompSrlVch8;
	}
	public void setUcfDiscCompSrlVch8(String ucfDiscCompSrlVch8) {
		this.ucfDiscCompSrlVch8 = ucfDiscCompSrlVch8;
	}
	public String getUcfDiscCompSrlVch9() {
		return ucfDiscCompSrlVch9;
	}
	public void setUcfDiscCompSrlVch9(String ucfDiscCompSrlVch9) {
		this.ucfDiscCompSrlVch9 = ucfDiscCompSrlVch9;
	}
	public String getUcfDiscCompSrlVch10() {
		return ucfDiscCompSrlVch10;
	}
	public void setUcfDiscCompSrlVch10(String ucfDiscCompSrlVch10) {
		this.ucfDiscCompSrlVch10 = ucfDiscCompSrlVch10;
	}
	public String getUcfDiscCompSrlVch11() {
		return ucfDiscCompSrlVch11;
	}
	public void setUcfDiscCompSrlVch11(String ucfDiscCompSrlVch11) {
		this.ucfDiscCompSrlVch11 = ucfDiscCompSrlVch11;
	}
	public String getUcfDiscCompSrlVch12() {
		return ucfDiscCompSrlVch12;
	}
	public void setUcfDiscCompSrlVch12(String ucfDiscCompSrlVch12) {
		this.ucfDiscCompSrlVch12 = ucfDiscCompSrlVch12;
	}
	public String getUcfDiscCompSrlVch13() {
		return ucfDiscCompSrlVch13;
	}
	public void setUcfDiscCompSrlVch13(String ucfDiscCompSrlVch13) {
		this.ucfDiscCompSrlVch13 = ucfDiscCompSrlVch13;
	}
	public String getUcfDiscCompSrlVch14() {
		return ucfDiscCompSrlVch14;
	}
	public void setUcfDiscCompSrlVch14(String ucfDiscCompSrlVch14) {
		this.ucfDiscCompSrlVch14 = ucfDiscCompSrlVch14;
	}
	public String getUcfDiscCompSrlVch15() {
		return ucfDiscCompSrlVch15;
	}
	public void setUcfDiscCompSrlVch15(String ucfDiscCompSrlVch15) {
		this.ucfDiscCompSrlVch15 = ucfDiscCompSrlVch15;
	}
	/**
	 * Because BigDecimal is immutable, values returned by the numeric slot getters can be shared
	 * without affecting this record.
	 */
	public BigDecimal getUcfDiscCompSrlNum1() {
		return ucfDiscCompSrlNum1;
	}
	public void setUcfDiscCompSrlNum1(BigDecimal ucfDiscCompSrlNum1) {
		this.ucfDiscCompSrlNum1 = ucfDiscCompSrlNum1;
	}
	public BigDecimal getUcfDiscCompSrlNum2() {
		return ucfDiscCompSrlNum2;
	}
	public void setUcfDiscCompSrlNum2(BigDecimal ucfDiscCompSrlNum2) {
		this.ucfDiscCompSrlNum2 = ucfDiscCompSrlNum2;
	}
	public BigDecimal getUcfDiscCompSrlNum3() {
		return ucfDiscCompSrlNum3;
	}
	public void setUcfDiscCompSrlNum3(BigDecimal ucfDiscCompSrlNum3) {
		this.ucfDiscCompSrlNum3 = ucfDiscCompSrlNum3;
	}
	public BigDecimal getUcfDiscCompSrlNum4() {
		return ucfDiscCompSrlNum4;
	}
	public void setUcfDiscCompSrlNum4(BigDecimal ucfDiscCompSrlNum4) {
		this.ucfDiscCompSrlNum4 = ucfDiscCompSrlNum4;
	}
	public BigDecimal getUcfDiscCompSrlNum5() {
		return ucfDiscCompSrlNum5;
	}
	public void setUcfDiscCompSrlNum5(BigDecimal ucfDiscCompSrlNum5) {
		this.ucfDiscCompSrlNum5 = ucfDiscCompSrlNum5;
	}
	/**
	 * The Date slot accessors keep and hand out the caller's Date reference, with the same sharing
	 * rule as getTimeStamp and setTimeStamp.
	 */
	public Date getUcfDiscCompSrlDate1() {
		return ucfDiscCompSrlDate1;
	}
	public void setUcfDiscCompSrlDate1(Date ucfDiscCompSrlDate1) {
		this.ucfDiscCompSrlDate1 = ucfDiscCompSrlDate1;
	}
	public Date getUcfDiscCompSrlDate2() {
		return ucfDiscCompSrlDate2;
	}
	public void setUcfDiscCompSrlDate2(Date ucfDiscCompSrlDate2) {
		this.ucfDiscCompSrlDate2 = ucfDiscCompSrlDate2;
	}
	public Date getUcfDiscCompSrlDate3() {
		return ucfDiscCompSrlDate3;
	}
	public void setUcfDiscCompSrlDate3(Date ucfDiscCompSrlDate3) {
		this.ucfDiscCompSrlDate3 = ucfDiscCompSrlDate3;
	}
	public Date getUcfDiscCompSrlDate4() {
		return ucfDiscCompSrlDate4;
	}
	public void setUcfDiscCompSrlDate4(Date ucfDiscCompSrlDate4) {
		this.ucfDiscCompSrlDate4 = ucfDiscCompSrlDate4;
	}
	public Date getUcfDiscCompSrlDate5() {
		return ucfDiscCompSrlDate5;
	}
	public void setUcfDiscCompSrlDate5(Date ucfDiscCompSrlDate5) {
		this.ucfDiscCompSrlDate5 = ucfDiscCompSrlDate5;
	}
	/**
	 * Returns the boxed flag as stored; assigning the result to a char when it is null throws
	 * NullPointerException at the caller.
	 */
	public Character getUcfDiscCompSrlFlag1() {
		return ucfDiscCompSrlFlag1;
	}
	public void setUcfDiscCompSrlFlag1(Character ucfDiscCompSrlFlag1) {
		this.ucfDiscCompSrlFlag1 = ucfDiscCompSrlFlag1;
	}
	public Character getUcfDiscCompSrlFlag2() {
		return ucfDiscCompSrlFlag2;
	}
	public void setUcfDiscCompSrlFlag2(Character ucfDiscCompSrlFlag2) {
		this.ucfDiscCompSrlFlag2 = ucfDiscCompSrlFlag2;
	}
	public Character getUcfDiscCompSrlFlag3() {
		return ucfDiscCompSrlFlag3;
	}
	public void setUcfDiscCompSrlFlag3(Character ucfDiscCompSrlFlag3) {
		this.ucfDiscCompSrlFlag3 = ucfDiscCompSrlFlag3;
	}
	public Character getUcfDiscCompSrlFlag4() {
		return ucfDiscCompSrlFlag4;
	}
	public void setUcfDiscCompSrlFlag4(Character ucfDiscCompSrlFlag4) {
		this.ucfDiscCompSrlFlag4 = ucfDiscCompSrlFlag4;
	}
	public Character getUcfDiscCompSrlFlag5() {
		return ucfDiscCompSrlFlag5;
	}
	public void setUcfDiscCompSrlFlag5(Character ucfDiscCompSrlFlag5) {
		this.ucfDiscCompSrlFlag5 = ucfDiscCompSrlFlag5;
	}
	/**
	 * These accessors store any String unchanged, whatever its length.
	 */
	public String getUcfDiscCompSrlVch2551() {
		return ucfDiscCompSrlVch2551;
	}
	public void setUcfDiscCompSrlVch2551(String ucfDiscCompSrlVch2551) {
		this.ucfDiscCompSrlVch2551 = ucfDiscCompSrlVch2551;
	}
	public String getUcfDiscCompSrlVch2552() {
		return ucfDiscCompSrlVch2552;
	}
	public void setUcfDiscCompSrlVch2552(String ucfDiscCompSrlVch2552) {
		this.ucfDiscCompSrlVch2552 = ucfDiscCompSrlVch2552;
	}
	public String getUcfDiscCompSrlVch2553() {
		return ucfDiscCompSrlVch2553;
	}
	public void setUcfDiscCompSrlVch2553(String ucfDiscCompSrlVch2553) {
		this.ucfDiscCompSrlVch2553 = ucfDiscCompSrlVch2553;
	}
	public String getUcfDiscCompSrlVch40001() {
		return ucfDiscCompSrlVch40001;
	}
	public void setUcfDiscCompSrlVch40001(String ucfDiscCompSrlVch40001) {
		this.ucfDiscCompSrlVch40001 = ucfDiscCompSrlVch40001;
	}
	public String getUcfDiscCompSrlVch40002() {
		return ucfDiscCompSrlVch40002;
	}
	public void setUcfDiscCompSrlVch40002(String ucfDiscCompSrlVch40002) {
		this.ucfDiscCompSrlVch40002 = ucfDiscCompSrlVch40002;
	}
	/**
	 * After the no-argument or seven-argument constructor this returns null until setCompSampleNo
	 * is called.
	 */
	public BigDecimal getCompSampleNo() {
		return compSampleNo;
	}
	/**
	 * Accepts null, and the value replaces any number set earlier.
	 */
	public void setCompSampleNo(BigDecimal compSampleNo) {
		this.compSampleNo = compSampleNo;
	}
    
    
}
