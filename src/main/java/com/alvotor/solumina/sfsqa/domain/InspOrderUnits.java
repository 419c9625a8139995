/*
 * Holds one inspection-order unit as a mutable, serializable bean. It carries a key object, links
 * to an inspection order, an item and a serial descriptor, status and audit fields, numbered text,
 * number, date and flag slots, and five untyped Sets of related records. No method computes or
 * checks anything: each getter returns its field as stored and each setter replaces it, so callers
 * may fill an instance through a constructor, through setters in any order, or both. Set and Date
 * values pass in and out by reference, so the caller and this object share them.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Java serialization of an instance succeeds only if every non-null field value is serializable.
 * The String, Date, BigDecimal and Character fields and the default HashSet values are
 * serializable, but the key, the linked objects and any Set assigned later must be serializable
 * too.
 */
public class InspOrderUnits  implements Serializable {


     /**
      * The key object is stored as given; neither constructor rejects null. Nothing here derives
      * it from inspOrderDesc, itemDescMasterAll or serialDesc, so keeping the key consistent with
      * those links is the caller's job.
      */
     private InspOrderUnitsId id;
     /**
      * The linked inspection order stays null when the six-argument constructor or the no-argument
      * constructor is used, so readers must allow for null.
      */
     private InspOrderDesc inspOrderDesc;
     private ItemDescMasterAll itemDescMasterAll;
     /**
      * The linked serial descriptor is also left null by the shorter constructors. It is held
      * apart from the serialNo string further down, and no method here keeps the two in step.
      */
     private SerialDesc serialDesc;
     /**
      * Status text is stored as given; this class enforces no list of allowed values.
      */
     private String status;
     private String updtUserid;
     /**
      * This Date is kept by reference. If a caller later mutates the Date object it passed in, the
      * value seen through getTimeStamp changes as well, with no setter call.
      */
     private Date timeStamp;
     private String lastAction;
     private String notes;
     /**
      * First of fifteen numbered text slots, Vch1 through Vch15. This class gives them no meaning,
      * length limit or format; each accepts any String, including null.
      */
     private String ucfInspOrderunitVch1;
     private String ucfInspOrderunitVch2;
     private String ucfInspOrderunitVch3;
     private String ucfInspOrderunitVch4;
     private String ucfInspOrderunitVch5;
     private String ucfInspOrderunitVch6;
     private String ucfInspOrderunitVch7;
     private String ucfInspOrderunitVch8;
     private String ucfInspOrderunitVch9;
     private String ucfInspOrderunitVch10;
     private String ucfInspOrderunitVch11;
     private String ucfInspOrderunitVch12;
     private String ucfInspOrderunitVch13;
     private String ucfInspOrderunitVch14;
     private String ucfInspOrderunitVch15;
     /**
      * Five numbered BigDecimal slots. Null is allowed, and no scale or rounding is applied, so a
      * value such as 2.50 keeps its scale of 2 when read back.
      */
     private BigDecimal ucfInspOrderunitNum1;
     private BigDecimal ucfInspOrderunitNum2;
     private BigDecimal ucfInspOrderunitNum3;
     private BigDecimal ucfInspOrderunitNum4;
     private BigDecimal ucfInspOrderunitNum5;
     /**
      * Five numbered Date slots, each held by reference like timeStamp.
      */
     private Date ucfInspOrderunitDate1;
     private Date ucfInspOrderunitDate2;
     private Date ucfInspOrderunitDate3;
     private Date ucfInspOrderunitDate4;
     private Date ucfInspOrderunitDate5;
     /**
      * Five numbered flag slots, boxed as Character so that null ("not set") is distinct from
      * every character value. This class does not restrict which characters may be stored.
      */
     private Character ucfInspOrderunitFlag1;
     private Character ucfInspOrderunitFlag2;
     private Character ucfInspOrderunitFlag3;
     private Character ucfInspOrderunitFlag4;
     private Character ucfInspOrderunitFlag5;
     /**
      * Report, lot and serial numbers are plain strings with no format check. serialNo is
      * independent of the serialDesc link above.
      */
     private String faiReportNo;
     private String lotNo;
     private String serialNo;
     /**
      * The sample number is a BigDecimal rather than an int, so fractional or very large values
      * are not rejected here.
      */
     private BigDecimal sampleNo;
     /**
      * Five more numbered text slots, 2551 to 2553 and 40001 to 40002, handled exactly like the
      * Vch1 to Vch15 slots.
      */
     private String ucfInspOrderunitVch2551;
     private String ucfInspOrderunitVch2552;
     private String ucfInspOrderunitVch2553;
     private String ucfInspOrderunitVch40001;
     private String ucfInspOrderunitVch40002;
     /**
      * The five collections use the raw Set type, so any element type can be added without a
      * compile-time check. Each starts as an empty HashSet with initial capacity 0, so instances
      * built by the no-argument or six-argument constructor return a non-null, empty set until
      * elements are added.
      */
     private Set inspOrderIsiiDcDatas = new HashSet(0);
     private Set overideResultsTrackers = new HashSet(0);
     /**
      * The Fk2 and Fk1 subcomponent sets are separate collections. Adding a record to one does not
      * add it to the other.
      */
     private Set inspOrderSubcompsesForSfsqaIdpSubcompsFk2 = new HashSet(0);
     private Set inspOrderSubcompsesForSfsqaIdpSubcompsFk1 = new HashSet(0);
     private Set inspOrderHoldSerialses = new HashSet(0);

    /**
     * Leaves every scalar and link field null and every Set empty, ready to be filled through
     * setters.
     */
    public InspOrderUnits() {
    }

	
    /**
     * Sets only the key, the item link, status and the three audit fields. The order and serial
     * links, notes, all numbered slots and the numbers stay null, and the five Sets keep their
     * empty initial values.
     */
    public InspOrderUnits(InspOrderUnitsId id, ItemDescMasterAll itemDescMasterAll, String status, String updtUserid, Date timeStamp, String lastAction) {
        this.id = id;
        this.itemDescMasterAll = itemDescMasterAll;
        this.status = status;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }
    /**
     * Field initializers run before this body, so the empty HashSets are created first and then
     * replaced by whatever Set arguments are passed. Passing null for a Set therefore leaves that
     * field null, not empty. Many adjacent parameters are all String, so argument position alone
     * decides which slot receives which value.
     */
    public InspOrderUnits(InspOrderUnitsId id, InspOrderDesc inspOrderDesc, ItemDescMasterAll itemDescMasterAll, SerialDesc serialDesc, String status, String updtUserid, Date timeStamp, String lastAction, String notes, String ucfInspOrderunitVch1, String ucfInspOrderunitVch2, String ucfInspOrderunitVch3, String ucfInspOrderunitVch4, String ucfInspOrderunitVch5, String ucfInspOrderunitVch6, String ucfInspOrderunitVch7, String ucfInspOrderunitVch8, String ucfInspOrderunitVch9, String ucfInspOrderunitVch10, String ucfInspOrderunitVch11, String ucfInspOrderunitVch12, String ucfInspOrderunitVch13, String ucfInspOrderunitVch14, String ucfInspOrderunitVch15, BigDecimal ucfInspOrderunitNum1, BigDecimal ucfInspOrderunitNum2, BigDecimal ucfInspOrderunitNum3, BigDecimal ucfInspOrderunitNum4, BigDecimal ucfInspOrderunitNum5, Date ucfInspOrderunitDate1, Date ucfInspOrderunitDate2, Date ucfInspOrderunitDate3, Date ucfInspOrderunitDate4, Date ucfInspOrderunitDate5, Character ucfInspOrderunitFlag1, Character ucfInspOrderunitFlag2, Character ucfInspOrderunitFlag3, Character ucfInspOrderunitFlag4, Character ucfInspOrderunitFlag5, String faiReportNo, String lotNo, String serialNo, BigDecimal sampleNo, String ucfInspOrderunitVch2551, String ucfInspOrderunitVch2552, String ucfInspOrderunitVch2553, String ucfInspOrderunitVch40001, String ucfInspOrderunitVch40002, Set inspOrderIsiiDcDatas, Set overideResultsTrackers, Set inspOrderSubcompsesForSfsqaIdpSubcompsFk2, Set inspOrderSubcompsesForSfsqaIdpSubcompsFk1, Set inspOrderHoldSerialses) {
       // Every argument is assigned straight to the field of the same name. Nothing is copied,
       // trimmed or checked.
       this.id = id;
       this.inspOrderDesc = inspOrderDesc;
       this.itemDescMasterAll = itemDescMasterAll;
       this.serialDesc = serialDesc;
       this.status = status;
       this.updtUserid = updtUserid;
       this.timeStamp = timeStamp;
       this.lastAction = lastAction;
       this.notes = notes;
       this.ucfInspOrderunitVch1 = ucfInspOrderunitVch1;
       this.ucfInspOrderunitVch2 = ucfInspOrderunitVch2;
       this.ucfInspOrderunitVch3 = ucfInspOrderunitVch3;
       this.ucfInspOrderunitVch4 = ucfInspOrderunitVch4;
       this.ucfInspOrderunitVch5 = ucfInspOrderunitVch5;
       this.ucfInspOrderunitVch6 = ucfInspOrderunitVch6;
       this.ucfInspOrderunitVch7 = ucfInspOrderunitVch7;
       this.ucfInspOrderunitVch8 = ucfInspOrderunitVch8;
       this.ucfInspOrderunitVch9 = ucfInspOrderunitVch9;
       this.ucfInspOrderunitVch10 = ucfInspOrderunitVch10;
       this.ucfInspOrderunitVch11 = ucfInspOrderunitVch11;
       this.ucfInspOrderunitVch12 = ucfInspOrderunitVch12;
       this.ucfInspOrderunitVch13 = ucfInspOrderunitVch13;
       this.ucfInspOrderunitVch14 = ucfInspOrderunitVch14;
       this.ucfInspOrderunitVch15 = ucfInspOrderunitVch15;
       this.ucfInspOrderunitNum1 = ucfInspOrderunitNum1;
       this.ucfInspOrderunitNum2 = ucfInspOrderunitNum2;
       this.ucfInspOrderunitNum3 = ucfInspOrderunitNum3;
       this.ucfInspOrderunitNum4 = ucfInspOrderunitNum4;
       this.ucfInspOrderunitNum5 = ucfInspOrderunitNum5;
       this.ucfInspOrderunitDate1 = ucfInspOrderunitDate1;
       this.ucfInspOrderunitDate2 = ucfInspOrderunitDate2;
       this.ucfInspOrderunitDate3 = ucfInspOrderunitDate3;
       this.ucfInspOrderunitDate4 = ucfInspOrderunitDate4;
       this.ucfInspOrderunitDate5 = ucfInspOrderunitDate5;
       this.ucfInspOrderunitFlag1 = ucfInspOrderunitFlag1;
       this.ucfInspOrderunitFlag2 = ucfInspOrderunitFlag2;
       this.ucfInspOrderunitFlag3 = ucfInspOrderunitFlag3;
       this.ucfInspOrderunitFlag4 = ucfInspOrderunitFlag4;
       this.ucfInspOrderunitFlag5 = ucfInspOrderunitFlag5;
       this.faiReportNo = faiReportNo;
       this.lotNo = lotNo;
       this.serialNo = serialNo;
       this.sampleNo = sampleNo;
       this.ucfInspOrderunitVch2551 = ucfInspOrderunitVch2551;
       this.ucfInspOrderunitVch2552 = ucfInspOrderunitVch2552;
       this.ucfInspOrderunitVch2553 = ucfInspOrderunitVch2553;
       this.ucfInspOrderunitVch40001 = ucfInspOrderunitVch40001;
       this.ucfInspOrderunitVch40002 = ucfInspOrderunitVch40002;
       // The Set arguments are stored by reference, not copied. Elements the caller later adds to
       // or removes from its own set show up through these getters too.
       this.inspOrderIsiiDcDatas = inspOrderIsiiDcDatas;
       this.overideResultsTrackers = overideResultsTrackers;
       this.inspOrderSubcompsesForSfsqaIdpSubcompsFk2 = inspOrderSubcompsesForSfsqaIdpSubcompsFk2;
       this.inspOrderSubcompsesForSfsqaIdpSubcompsFk1 = inspOrderSubcompsesForSfsqaIdpSubcompsFk1;
       this.inspOrderHoldSerialses = inspOrderHoldSerialses;
    }
   
    /**
     * Returns the stored key object itself, so changes made through the returned object affect
     * this instance's key.
     */
    public InspOrderUnitsId getId() {
        return this.id;
    }
    
    public void setId(InspOrderUnitsId id) {
        this.id = id;
    }
    public InspOrderDesc getInspOrderDesc() {
        return this.inspOrderDesc;
    }
    
    public void setInspOrderDesc(InspOrderDesc inspOrderDesc) {
        this.inspOrderDesc = inspOrderDesc;
    }
    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }
    
    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
    }
    public SerialDesc getSerialDesc() {
        return this.serialDesc;
    }
    
    public void setSerialDesc(SerialDesc serialDesc) {
        this.serialDesc = serialDesc;
    }
    /**
     * Returns the stored status text unchanged, or null if it was never set.
     */
    public String getStatus() {
        return this.status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    public String getUpdtUserid() {
        return this.updtUserid;
    }
    
    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }
    /**
     * Returns the stored Date instance itself, so calling setTime on the result changes this
     * object's time stamp.
     */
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
    public String getNotes() {
        return this.notes;
    }
    
    public void setNotes(String notes) {
        this.notes = notes;
    }
    /**
     * This and the other numbered-slot accessors below each read or write exactly one field, with
     * no fallback between slots. For example, setting Vch2 leaves Vch1 null if Vch1 was never set.
     */
    public String getUcfInspOrderunitVch1() {
        return this.ucfInspOrderunitVch1;
    }
    
    public void setUcfInspOrderunitVch1(String ucfInspOrderunitVch1) {
        this.ucfInspOrderunitVch1 = ucfInspOrderunitVch1;
    }
    public String getUcfInspOrderunitVch2() {
        return this.ucfInspOrderunitVch2;
    }
    
    public void setUcfInspOrderunitVch2(String ucfInspOrderunitVch2) {
        this.ucfInspOrderunitVch2 = ucfInspOrderunitVch2;
    }
    public String getUcfInspOrderunitVch3() {
        return this.ucfInspOrderunitVch3;
    }
    
    public void setUcfInspOrderunitVch3(String ucfInspOrderunitVch3) {
        this.ucfInspOrderunitVch3 = ucfInspOrderunitVch3;
    }
    public String getUcfInspOrderunitVch4() {
        return this.ucfInspOrderunitVch4;
    }
    
    public void setUcfInspOrderunitVch4(String ucfInspOrderunitVch4) {
        this.ucfInspOrderunitVch4 = ucfInspOrderunitVch4;
    }
    public String getUcfInspOrderunitVch5() {
        return this.ucfInspOrderunitVch5;
    }
    
    public void setUcfInspOrderunitVch5(String ucfInspOrderunitVch5) {
        this.ucfInspOrderunitVch5 = ucfInspOrderunitVch5;
    }
    public String getUcfInspOrderunitVch6() {
        return this.ucfInspOrderunitVch6;
    }
    
    public void setUcfInspOrderunitVch6(String ucfInspOrderunitVch6) {
        this.ucfInspOrderunitVch6 = ucfInspOrderunitVch6;
    }
    public String getUcfInspOrderunitVch7() {
        return this.ucfInspOrderunitVch7;
    }
    
    public void setUcfInspOrderunitVch7(String ucfInspOrderunitVch7) {
        this.ucfInspOrderunitVch7 = ucfInspOrderunitVch7;
    }
    public String getUcfInspOrderunitVch8() {
        return this.ucfInspOrderunitVch8;
    }
    
    public void setUcfInspOrderunitVch8(String ucfInspOrderunitVch8) {
        this.ucfInspOrderunitVch8 = ucfInspOrderunitVch8;
    }
    public String getUcfInspOrderunitVch9() {
        return this.ucfInspOrderunitVch9;
    }
    
    public void setUcfInspOrderunitVch9(String ucfInspOrderunitVch9) {
        this.ucfInspOrderunitVch9 = ucfInspOrderunitVch9;
    }
    public String getUcfInspOrderunitVch10() {
        return this.ucfInspOrderunitVch10;
    }
    
    public void setUcfInspOrderunitVch10(String ucfInspOrderunitVch10) {
        this.ucfInspOrderunitVch10 = ucfInspOrderunitVch10;
    }
    public String getUcfInspOrderunitVch11() {
        return this.ucfInspOrderunitVch11;
    }
    
    public void setUcfInspOrderunitVch11(String ucfInspOrderunitVch11) {
        this.ucfInspOrderunitVch11 = ucfInspOrderunitVch11;
    }
    public String getUcfInspOrderunitVch12() {
        return this.ucfInspOrderunitVch12;
    }
    
    public void setUcfInspOrderunitVch12(String ucfInspOrderunitVch12) {
        this.ucfInspOrderunitVch12 = ucfInspOrderunitVch12;
    }
    public String getUcfInspOrderunitVch13() {
        return this.ucfInspOrderunitVch13;
    }
    
    public void setUcfInspOrderunitVch13(String ucfInspOrderunitVch13) {
        this.ucfInspOrderunitVch13 = ucfInspOrderunitVch13;
    }
    public String getUcfInspOrderunitVch14() {
        return this.ucfInspOrderunitVch14;
    }
    
    public void setUcfInspOrderunitVch14(String ucfInspOrderunitVch14) {
        this.ucfInspOrderunitVch14 = ucfInspOrderunitVch14;
    }
    public String getUcfInspOrderunitVch15() {
        return this.ucfInspOrderunitVch15;
    }
    
    public void setUcfInspOrderunitVch15(String ucfInspOrderunitVch15) {
        this.ucfInspOrderunitVch15 = ucfInspOrderunitVch15;
    }
    /**
     * Returns the stored BigDecimal as is. BigDecimal is immutable, so unlike the Date getters,
     * the caller cannot change this field through the result.
     */
    public BigDecimal getUcfInspOrderunitNum1() {
        return this.ucfInspOrderunitNum1;
    }
    
    public void setUcfInspOrderunitNum1(BigDecimal ucfInspOrderunitNum1) {
        this.ucfInspOrderunitNum1 = ucfInspOrderunitNum1;
    }
    public BigDecimal getUcfInspOrderunitNum2() {
        return this.ucfInspOrderunitNum2;
    }
    
    public void setUcfInspOrderunitNum2(BigDecimal ucfInspOrderunitNum2) {
        this.ucfInspOrderunitNum2 = ucfInspOrderunitNum2;
    }
    public BigDecimal getUcfInspOrderunitNum3() {
        return this.ucfInspOrderunitNum3;
    }
    
    public void setUcfInspOrderunitNum3(BigDecimal ucfInspOrderunitNum3) {
        this.ucfInspOrderunitNum3 = ucfInspOrderunitNum3;
    }
    public BigDecimal getUcfInspOrderunitNum4() {
        return this.ucfInspOrderunitNum4;
    }
    
    public void setUcfInspOrderunitNum4(BigDecimal ucfInspOrderunitNum4) {
        this.ucfInspOrderunitNum4 = ucfInspOrderunitNum4;
    }
    public BigDecimal getUcfInspOrderunitNum5() {
        return this.ucfInspOrderunitNum5;
    }
    
    public void setUcfInspOrderunitNum5(BigDecimal ucfInspOrderunitNum5) {
        this.ucfInspOrderunitNum5 = ucfInspOrderunitNum5;
    }
    /**
     * Returns the stored Date instance, which the caller shares with this object.
     */
    public Date getUcfInspOrderunitDate1() {
        return this.ucfInspOrderunitDate1;
    }
    
    public void setUcfInspOrderunitDate1(Date ucfInspOrderunitDate1) {
        this.ucfInspOrderunitDate1 = ucfInspOrderunitDate1;
    }
    public Date getUcfInspOrderunitDate2() {
        return this.ucfInspOrderunitDate2;
    }
    
    public void setUcfInspOrderunitDate2(Date ucfInspOrderunitDate2) {
        this.ucfInspOrderunitDate2 = ucfInspOrderunitDate2;
    }
    public Date getUcfInspOrderunitDate3() {
        return this.ucfInspOrderunitDate3;
    }
    
    public void setUcfInspOrderunitDate3(Date ucfInspOrderunitDate3) {
        this.ucfInspOrderunitDate3 = ucfInspOrderunitDate3;
    }
    public Date getUcfInspOrderunitDate4() {
        return this.ucfInspOrderunitDate4;
    }
    
    public void setUcfInspOrderunitDate4(Date ucfInspOrderunitDate4) {
        this.ucfInspOrderunitDate4 = ucfInspOrderunitDate4;
    }
    public Date getUcfInspOrderunitDate5() {
        return this.ucfInspOrderunitDate5;
    }
    
    public void setUcfInspOrderunitDate5(Date ucfInspOrderunitDate5) {
        this.ucfInspOrderunitDate5 = ucfInspOrderunitDate5;
    }
    /**
     * Returns null when the flag was never set. Code that unboxes the result into a char must
     * check for null first, or unboxing throws NullPointerException.
     */
    public Character getUcfInspOrderunitFlag1() {
        return this.ucfInspOrderunitFlag1;
    }
    
    public void setUcfInspOrderunitFlag1(Character ucfInspOrderunitFlag1) {
        this.ucfInspOrderunitFlag1 = ucfInspOrderunitFlag1;
    }
    public Character getUcfInspOrderunitFlag2() {
        return this.ucfInspOrderunitFlag2;
    }
    
    public void setUcfInspOrderunitFlag2(Character ucfInspOrderunitFlag2) {
        this.ucfInspOrderunitFlag2 = ucfInspOrderunitFlag2;
    }
    public Character getUcfInspOrderunitFlag3() {
        return this.ucfInspOrderunitFlag3;
    }
    
    public void setUcfInspOrderunitFlag3(Character ucfInspOrderunitFlag3) {
        this.ucfInspOrderunitFlag3 = ucfInspOrderunitFlag3;
    }
    public Character getUcfInspOrderunitFlag4() {
        return this.ucfInspOrderunitFlag4;
    }
    
    public void setUcfInspOrderunitFlag4(Character ucfInspOrderunitFlag4) {
        this.ucfInspOrderunitFlag4 = ucfInspOrderunitFlag4;
    }
    public Character getUcfInspOrderunitFlag5() {
        return this.ucfInspOrderunitFlag5;
    }
    
    public void setUcfInspOrderunitFlag5(Character ucfInspOrderunitFlag5) {
        this.ucfInspOrderunitFlag5 = ucfInspOrderunitFlag5;
    }
    public String getFaiReportNo() {
        return this.faiReportNo;
    }
    
    public void setFaiReportNo(String faiReportNo) {
        this.faiReportNo = faiReportNo;
    }
    public String getLotNo() {
        return this.lotNo;
    }
    
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }
    /**
     * Returns the plain serial number string, which may differ from, or be set without, the
     * serialDesc link.
     */
    public String getSerialNo() {
        return this.serialNo;
    }
    
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
    /**
     * Returns the sample number unchanged, or null if it was never set.
     */
    public BigDecimal getSampleNo() {
        return this.sampleNo;
    }
    
    public void setSampleNo(BigDecimal sampleNo) {
        this.sampleNo = sampleNo;
    }
    public String getUcfInspOrderunitVch2551() {
        return this.ucfInspOrderunitVch2551;
    }
    
    public void setUcfInspOrderunitVch2551(String ucfInspOrderunitVch2551) {
        this.ucfInspOrderunitVch2551 = ucfInspOrderunitVch2551;
    }
    public String getUcfInspOrderunitVch2552() {
        return this.ucfInspOrderunitVch2552;
    }
    
    public void setUcfInspOrderunitVch2552(String ucfInspOrderunitVch2552) {
        this.ucfInspOrderunitVch2552 = ucfInspOrderunitVch2552;
    }
    public String getUcfInspOrderunitVch2553() {
        return this.ucfInspOrderunitVch2553;
    }
    
    public void setUcfInspOrderunitVch2553(String ucfInspOrderunitVch2553) {
        this.ucfInspOrderunitVch2553 = ucfInspOrderunitVch2553;
    }
    public String getUcfInspOrderunitVch40001() {
        return this.ucfInspOrderunitVch40001;
    }
    
    public void setUcfInspOrderunitVch40001(String ucfInspOrderunitVch40001) {
        this.ucfInspOrderunitVch40001 = ucfInspOrderunitVch40001;
    }
    public String getUcfInspOrderunitVch40002() {
        return this.ucfInspOrderunitVch40002;
    }
    
    public void setUcfInspOrderunitVch40002(String ucfInspOrderunitVch40002) {
        this.ucfInspOrderunitVch40002 = ucfInspOrderunitVch40002;
    }
    /**
     * Returns the live collection, not a copy. Adding to or removing from the result changes this
     * instance's data directly.
     */
    public Set getInspOrderIsiiDcDatas() {
        return this.inspOrderIsiiDcDatas;
    }
    
    /**
     * Replaces the whole collection reference; null is accepted, after which
     * getInspOrderIsiiDcDatas returns null instead of an empty set.
     */
    public void setInspOrderIsiiDcDatas(Set inspOrderIsiiDcDatas) {
        this.inspOrderIsiiDcDatas = inspOrderIsiiDcDatas;
    }
    /**
     * Returns the live collection of override-result records, shared with the caller.
     */
    public Set getOverideResultsTrackers() {
        return this.overideResultsTrackers;
    }
    
    public void setOverideResultsTrackers(Set overideResultsTrackers) {
        this.overideResultsTrackers = overideResultsTrackers;
    }
    /**
     * Returns the live Fk2 subcomponent set; changes through it do not touch the Fk1 set.
     */
    public Set getInspOrderSubcompsesForSfsqaIdpSubcompsFk2() {
        return this.inspOrderSubcompsesForSfsqaIdpSubcompsFk2;
    }
    
    public void setInspOrderSubcompsesForSfsqaIdpSubcompsFk2(Set inspOrderSubcompsesForSfsqaIdpSubcompsFk2) {
        this.inspOrderSubcompsesForSfsqaIdpSubcompsFk2 = inspOrderSubcompsesForSfsqaIdpSubcompsFk2;
    }
    /**
     * Returns the live Fk1 subcomponent set, independent of the Fk2 set above.
     */
    public Set getInspOrderSubcompsesForSfsqaIdpSubcompsFk1() {
        return this.inspOrderSubcompsesForSfsqaIdpSubcompsFk1;
    }
    
    public void setInspOrderSubcompsesForSfsqaIdpSubcompsFk1(Set inspOrderSubcompsesForSfsqaIdpSubcompsFk1) {
        this.inspOrderSubcompsesForSfsqaIdpSubcompsFk1 = inspOrderSubcompsesForSfsqaIdpSubcompsFk1;
    }
    /**
     * Returns the live collection of hold-serial records. It is empty for a freshly built instance
     * unless the full constructor or the setter supplied another set.
     */
    public Set getInspOrderHoldSerialses() {
        return this.inspOrderHoldSerialses;
    }
    
    /**
     * Replaces the collection reference outright. Any elements held in the previous set are no
     * longer reachable through this object.
     */
    public void setInspOrderHoldSerialses(Set inspOrderHoldSerialses) {
        this.inspOrderHoldSerialses = inspOrderHoldSerialses;
    }




}
