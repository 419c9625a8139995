/*
 * Holds one mutable, serializable record keyed by an owner code. The record links to an
 * OwnerTypeDef and a MandateTypeDef and carries a name, an address, a user id, a time stamp,
 * last-action text, an obsolete flag and document reference fields. It also has numbered String,
 * BigDecimal, Date and Character slots, and twelve raw Set collections of related records. The
 * class has no behaviour beyond its constructors and plain getters and setters, so any rule about
 * which values go together is kept by the callers. Its collections start empty and are shared by
 * reference with whoever reads or replaces them.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * equals and hashCode are not overridden, so two Owner instances with the same ownerCode count as
 * different elements in a HashSet or as different keys in a HashMap.
 */
public class Owner implements Serializable {

     private String ownerCode;
     /**
      * Both type links are held by reference; the full constructor sets ownerTypeDef, while
      * mandateTypeDef stays null until setMandateTypeDef is called.
      */
     private OwnerTypeDef ownerTypeDef;
     private MandateTypeDef mandateTypeDef;
     private String ownerName;
     private String updtUserid;
     private Date timeStamp;
     private String lastAction;
     /**
      * A Boolean wrapper, so it can be null; unboxing it directly in an if condition then throws
      * NullPointerException.
      */
     private Boolean obsoleteRecordFlag;
     private String address;
     /**
      * The fifteen numbered String slots, like the numeric, date and flag slots below them, are
      * not set by either constructor and are read and written only through their own getters and
      * setters.
      */
     private String ucfOwnerVch1;
     private String ucfOwnerVch2;
     private String ucfOwnerVch3;
     private String ucfOwnerVch4;
     private String ucfOwnerVch5;
     private String ucfOwnerVch6;
     private String ucfOwnerVch7;
     private String ucfOwnerVch8;
     private String ucfOwnerVch9;
     private String ucfOwnerVch10;
     private String ucfOwnerVch11;
     private String ucfOwnerVch12;
     private String ucfOwnerVch13;
     private String ucfOwnerVch14;
     private String ucfOwnerVch15;
     /**
      * Compare these with compareTo rather than equals, because equals also weighs scale: 2.5 and
      * 2.50 are unequal under equals but compareTo returns 0.
      */
     private BigDecimal ucfOwnerNum1;
     private BigDecimal ucfOwnerNum2;
     private BigDecimal ucfOwnerNum3;
     private BigDecimal ucfOwnerNum4;
     private BigDecimal ucfOwnerNum5;
     /**
      * Each Date is stored and handed back as the same object, so mutating one through a getter's
      * result changes this Owner as well.
      */
     private Date ucfOwnerDate1;
     private Date ucfOwnerDate2;
     private Date ucfOwnerDate3;
     private Date ucfOwnerDate4;
     private Date ucfOwnerDate5;
     /**
      * A null Character unboxed into a char, as in flag == 'Y', throws NullPointerException, so
      * test for null before comparing.
      */
     private Character ucfOwnerFlag1;
     private Character ucfOwnerFlag2;
     private Character ucfOwnerFlag3;
     private Character ucfOwnerFlag4;
     private Character ucfOwnerFlag5;
     /**
      * The reference number and revision are independent fields; nothing here checks that one is
      * set when the other is.
      */
     private String documentRefNo;
     private BigDecimal documentRev;
     /**
      * Five further String slots, separate from the fifteen above and handled the same way through
      * plain accessors.
      */
     private String ucfOwnerVch2551;
     private String ucfOwnerVch2552;
     private String ucfOwnerVch2553;
     private String ucfOwnerVch40001;
     private String ucfOwnerVch40002;
     /**
      * Each of the twelve collections starts as an empty HashSet with initial capacity 0. A new
      * Owner therefore returns empty sets rather than null until a setter replaces one. The sets
      * are raw, so element types are not checked at compile time and a wrong element shows up only
      * as a ClassCastException when read.
      */
     private Set userSupplierses = new HashSet(0);
     private Set poHdrs = new HashSet(0);
     private Set inspOrderDescs = new HashSet(0);
     private Set discComponents = new HashSet(0);
     /**
      * Two separate sets filled independently; an element added to one does not appear in the
      * other.
      */
     private Set supplierMandatesesForMandateId = new HashSet(0);
     private Set supplierMandatesesForSupplierCode = new HashSet(0);
     private Set itemMandateses = new HashSet(0);
     private Set inspOrderHoldses = new HashSet(0);
     private Set discItems = new HashSet(0);
     private Set supplierCerts = new HashSet(0);
     private Set supplierHoldses = new HashSet(0);
     private Set itemOwners = new HashSet(0);

    /**
     * Leaves every scalar field null while the twelve sets keep their empty initial values.
     */
    public Owner() {
    }

	
    /**
     * Assigns only ownerCode, ownerTypeDef, ownerName, updtUserid, timeStamp, lastAction and
     * obsoleteRecordFlag. mandateTypeDef, address, the document fields and all numbered slots stay
     * null, and the sets stay empty.
     */
    public Owner(String ownerCode, OwnerTypeDef ownerTypeDef, String ownerName, String updtUserid, Date timeStamp, String lastAction, Boolean stopWork, Boolean obsoleteRecordFlag, Boolean auditQualified, BigDecimal supplierRatingTimeframe, Boolean purchasedPartsFlag, String status, Boolean autoStatusUpdated) {
        this.ownerCode = ownerCode;
        this.ownerTypeDef = ownerTypeDef;
        this.ownerName = ownerName;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
   
    public String getOwnerCode() {
        return this.ownerCode;
    }
    
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }
    public OwnerTypeDef getOwnerTypeDef() {
        return this.ownerTypeDef;
    }
    
    public void setOwnerTypeDef(OwnerTypeDef ownerTypeDef) {
        this.ownerTypeDef = ownerTypeDef;
    }
    public MandateTypeDef getMandateTypeDef() {
        return this.mandateTypeDef;
    }
    
    public void setMandateTypeDef(MandateTypeDef mandateTypeDef) {
        this.mandateTypeDef = mandateTypeDef;
    }
    public String getOwnerName() {
        return this.ownerName;
    }
    
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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
     * May return null, as neither the field nor either constructor enforces a value; callers
     * should test Boolean.TRUE.equals(...) rather than unbox it.
     */
    public Boolean getObsoleteRecordFlag() {
        return this.obsoleteRecordFlag;
    }
    
    public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
        this.obsoleteRecordFlag = obsoleteRecordFlag;
    }
    public String getAddress() {
        return this.address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    public String getUcfOwnerVch1() {
        return this.ucfOwnerVch1;
    }
    
    public void setUcfOwnerVch1(String ucfOwnerVch1) {
        this.ucfOwnerVch1 = ucfOwnerVch1;
    }
    public String getUcfOwnerVch2() {
        return this.ucfOwnerVch2;
    }
    
    public void setUcfOwnerVch2(String ucfOwnerVch2) {
        this.ucfOwnerVch2 = ucfOwnerVch2;
    }
    public String getUcfOwnerVch3() {
        return this.ucfOwnerVch3;
    }
    
    public void setUcfOwnerVch3(String ucfOwnerVch3) {
        this.ucfOwnerVch3 = ucfOwnerVch3;
    }
    public String getUcfOwnerVch4() {
        return this.ucfOwnerVch4;
    }
    
    public void setUcfOwnerVch4(String ucfOwnerVch4) {
        this.ucfOwnerVch4 = ucfOwnerVch4;
    }
    public String getUcfOwnerVch5() {
        return this.ucfOwnerVch5;
    }
    
    public void setUcfOwnerVch5(String ucfOwnerVch5) {
        this.ucfOwnerVch5 = ucfOwnerVch5;
    }
    public String getUcfOwnerVch6() {
        return this.ucfOwnerVch6;
    }
    
    public void setUcfOwnerVch6(String ucfOwnerVch6) {
        this.ucfOwnerVch6 = ucfOwnerVch6;
    }
    public String getUcfOwnerVch7() {
        return this.ucfOwnerVch7;
    }
    
    public void setUcfOwnerVch7(String ucfOwnerVch7) {
        this.ucfOwnerVch7 = ucfOwnerVch7;
    }
    public String getUcfOwnerVch8() {
        return this.ucfOwnerVch8;
    }
    
    public void setUcfOwnerVch8(String ucfOwnerVch8) {
        this.ucfOwnerVch8 = ucfOwnerVch8;
    }
    public String getUcfOwnerVch9() {
        return this.ucfOwnerVch9;
    }
    
    public void setUcfOwnerVch9(String ucfOwnerVch9) {
        this.ucfOwnerVch9 = ucfOwnerVch9;
    }
    public String getUcfOwnerVch10() {
        return this.ucfOwnerVch10;
    }
    
    public void setUcfOwnerVch10(String ucfOwnerVch10) {
        this.ucfOwnerVch10 = ucfOwnerVch10;
    }
    public String getUcfOwnerVch11() {
        return this.ucfOwnerVch11;
    }
    
    public void setUcfOwnerVch11(String ucfOwnerVch11) {
        this.ucfOwnerVch11 = ucfOwnerVch11;
    }
    public String getUcfOwnerVch12() {
        return this.ucfOwnerVch12;
    }
    
    public void setUcfOwnerVch12(String ucfOwnerVch12) {
        this.ucfOwnerVch12 = ucfOwnerVch12;
    }
    public String getUcfOwnerVch13() {
        return this.ucfOwnerVch13;
    }
    
    public void setUcfOwnerVch13(String ucfOwnerVch13) {
        this.ucfOwnerVch13 = ucfOwnerVch13;
    }
    public String getUcfOwnerVch14() {
        return this.ucfOwnerVch14;
    }
    
    public void setUcfOwnerVch14(String ucfOwnerVch14) {
        this.ucfOwnerVch14 = ucfOwnerVch14;
    }
    public String getUcfOwnerVch15() {
        return this.ucfOwnerVch15;
    }
    
    public void setUcfOwnerVch15(String ucfOwnerVch15) {
        this.ucfOwnerVch15 = ucfOwnerVch15;
    }
    public BigDecimal getUcfOwnerNum1() {
        return this.ucfOwnerNum1;
    }
    
    public void setUcfOwnerNum1(BigDecimal ucfOwnerNum1) {
        this.ucfOwnerNum1 = ucfOwnerNum1;
    }
    public BigDecimal getUcfOwnerNum2() {
        return this.ucfOwnerNum2;
    }
    
    public void setUcfOwnerNum2(BigDecimal ucfOwnerNum2) {
        this.ucfOwnerNum2 = ucfOwnerNum2;
    }
    public BigDecimal getUcfOwnerNum3() {
        return this.ucfOwnerNum3;
    }
    
    public void setUcfOwnerNum3(BigDecimal ucfOwnerNum3) {
        this.ucfOwnerNum3 = ucfOwnerNum3;
    }
    public BigDecimal getUcfOwnerNum4() {
        return this.ucfOwnerNum4;
    }
    
    public void setUcfOwnerNum4(BigDecimal ucfOwnerNum4) {
        this.ucfOwnerNum4 = ucfOwnerNum4;
    }
    public BigDecimal getUcfOwnerNum5() {
        return this.ucfOwnerNum5;
    }
    
    public void setUcfOwnerNum5(BigDecimal ucfOwnerNum5) {
        this.ucfOwnerNum5 = ucfOwnerNum5;
    }
    public Date getUcfOwnerDate1() {
        return this.ucfOwnerDate1;
    }
    
    public void setUcfOwnerDate1(Date ucfOwnerDate1) {
        this.ucfOwnerDate1 = ucfOwnerDate1;
    }
    public Date getUcfOwnerDate2() {
        return this.ucfOwnerDate2;
    }
    
    public void setUcfOwnerDate2(Date ucfOwnerDate2) {
        this.ucfOwnerDate2 = ucfOwnerDate2;
    }
    public Date getUcfOwnerDate3() {
        return this.ucfOwnerDate3;
    }
    
    public void setUcfOwnerDate3(Date ucfOwnerDate3) {
        this.ucfOwnerDate3 = ucfOwnerDate3;
    }
    public Date getUcfOwnerDate4() {
        return this.ucfOwnerDate4;
    }
    
    public void setUcfOwnerDate4(Date ucfOwnerDate4) {
        this.ucfOwnerDate4 = ucfOwnerDate4;
    }
    public Date getUcfOwnerDate5() {
        return this.ucfOwnerDate5;
    }
    
    public void setUcfOwnerDate5(Date ucfOwnerDate5) {
        this.ucfOwnerDate5 = ucfOwnerDate5;
    }
    public Character getUcfOwnerFlag1() {
        return this.ucfOwnerFlag1;
    }
    
    public void setUcfOwnerFlag1(Character ucfOwnerFlag1) {
        this.ucfOwnerFlag1 = ucfOwnerFlag1;
    }
    public Character getUcfOwnerFlag2() {
        return this.ucfOwnerFlag2;
    }
    
    public void setUcfOwnerFlag2(Character ucfOwnerFlag2) {
        this.ucfOwnerFlag2 = ucfOwnerFlag2;
    }
    public Character getUcfOwnerFlag3() {
        return this.ucfOwnerFlag3;
    }
    
    public void setUcfOwnerFlag3(Character ucfOwnerFlag3) {
        this.ucfOwnerFlag3 = ucfOwnerFlag3;
    }
    public Character getUcfOwnerFlag4() {
        return this.ucfOwnerFlag4;
    }
    
    public void setUcfOwnerFlag4(Character ucfOwnerFlag4) {
        this.ucfOwnerFlag4 = ucfOwnerFlag4;
    }
    public Character getUcfOwnerFlag5() {
        return this.ucfOwnerFlag5;
    }
    
    public void setUcfOwnerFlag5(Character ucfOwnerFlag5) {
        this.ucfOwnerFlag5 = ucfOwnerFlag5;
    }
    public String getDocumentRefNo() {
        return this.documentRefNo;
    }
    
    public void setDocumentRefNo(String documentRefNo) {
        this.documentRefNo = documentRefNo;
    }
    public BigDecimal getDocumentRev() {
        return this.documentRev;
    }
    
    public void setDocumentRev(BigDecimal documentRev) {
        this.documentRev = documentRev;
    }
    public String getUcfOwnerVch2551() {
        return this.ucfOwnerVch2551;
    }
    
    public void setUcfOwnerVch2551(String ucfOwnerVch2551) {
        this.ucfOwnerVch2551 = ucfOwnerVch2551;
    }
    public String getUcfOwnerVch2552() {
        return this.ucfOwnerVch2552;
    }
    
    public void setUcfOwnerVch2552(String ucfOwnerVch2552) {
        this.ucfOwnerVch2552 = ucfOwnerVch2552;
    }
    public String getUcfOwnerVch2553() {
        return this.ucfOwnerVch2553;
    }
    
    public void setUcfOwnerVch2553(String ucfOwnerVch2553) {
        this.ucfOwnerVch2553 = ucfOwnerVch2553;
    }
    public String getUcfOwnerVch40001() {
        return this.ucfOwnerVch40001;
    }
    
    public void setUcfOwnerVch40001(String ucfOwnerVch40001) {
        this.ucfOwnerVch40001 = ucfOwnerVch40001;
    }
    public String getUcfOwnerVch40002() {
        return this.ucfOwnerVch40002;
    }
    
    public void setUcfOwnerVch40002(String ucfOwnerVch40002) {
        this.ucfOwnerVch40002 = ucfOwnerVch40002;
    }
    /**
     * Returns the stored set itself, not a copy, so adding or removing elements through the result
     * changes this Owner's collection directly.
     */
    public Set getUserSupplierses() {
        return this.userSupplierses;
    }
    
    /**
     * Replaces the whole set reference. Passing null makes later getUserSupplierses calls return
     * null instead of the empty default, and the same holds for every set setter below.
     */
    public void setUserSupplierses(Set userSupplierses) {
        this.userSupplierses = userSupplierses;
    }
    public Set getPoHdrs() {
        return this.poHdrs;
    }
    
    public void setPoHdrs(Set poHdrs) {
        this.poHdrs = poHdrs;
    }
    public Set getInspOrderDescs() {
        return this.inspOrderDescs;
    }
    
    public void setInspOrderDescs(Set inspOrderDescs) {
        this.inspOrderDescs = inspOrderDescs;
    }
    public Set getDiscComponents() {
        return this.discComponents;
    }
    
    public void setDiscComponents(Set discComponents) {
        this.discComponents = discComponents;
    }
    public Set getSupplierMandatesesForMandateId() {
        return this.supplierMandatesesForMandateId;
    }
    
    public void setSupplierMandatesesForMandateId(Set supplierMandatesesForMandateId) {
        this.supplierMandatesesForMandateId = supplierMandatesesForMandateId;
    }
    public Set getSupplierMandatesesForSupplierCode() {
        return this.supplierMandatesesForSupplierCode;
    }
    
    public void setSupplierMandatesesForSupplierCode(Set supplierMandatesesForSupplierCode) {
        this.supplierMandatesesForSupplierCode = supplierMandatesesForSupplierCode;
    }
    public Set getItemMandateses() {
        return this.itemMandateses;
    }
    
    public void setItemMandateses(Set itemMandateses) {
        this.itemMandateses = itemMandateses;
    }
    public Set getInspOrderHoldses() {
        return this.inspOrderHoldses;
    }
    
    public void setInspOrderHoldses(Set inspOrderHoldses) {
        this.inspOrderHoldses = inspOrderHoldses;
    }
    public Set getDiscItems() {
        return this.discItems;
    }
    
    public void setDiscItems(Set discItems) {
        this.discItems = discItems;
    }
    public Set getSupplierCerts() {
        return this.supplierCerts;
    }
    
    public void setSupplierCerts(Set supplierCerts) {
        this.supplierCerts = supplierCerts;
    }
    public Set getSupplierHoldses() {
        return this.supplierHoldses;
    }
    
    public void setSupplierHoldses(Set supplierHoldses) {
        this.supplierHoldses = supplierHoldses;
    }
    public Set getItemOwners() {
        return this.itemOwners;
    }
    
    /**
     * Like the other set setters, this swaps in the caller's set object, so later changes the
     * caller makes to that set are seen through getItemOwners.
     */
    public void setItemOwners(Set itemOwners) {
        this.itemOwners = itemOwners;
    }




}
