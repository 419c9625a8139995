/*
 * Holds one item-owner entry as a mutable bean. Its parts are an ItemOwnerId key, references to a
 * CommodityDef and an ItemDescMasterAll, the audit values updtUserid, timeStamp and lastAction,
 * several Boolean and Long settings, a block of generic ucf slots in string, number, date and
 * character form, and three child sets. Each member is a plain field that a matching getter and
 * setter read or write with no validation, conversion or copying, so callers share the same
 * objects the bean holds. ItemOwnerAttachments points back here through its itemOwner field while
 * this class keeps a set of them, and no setter on either side updates the other. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields makes earlier serialized forms unreadable.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * ItemOwner POJO
 *
 */
public class ItemOwner implements java.io.Serializable {

    // Fields    

    private com.alvotor.solumina.sfsqa.domain.ItemOwnerId id;
    /**
     * Neither constructor takes commodityDef, so it stays null until setCommodityDef is called.
     * That also holds for every field below, except the seven the minimal constructor fills and
     * the three sets, which start empty.
     */
    private CommodityDef commodityDef;
    private com.alvotor.solumina.sfpl.domain.ItemDescMasterAll itemDescMasterAll;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    /**
     * The flags are Boolean wrappers, so null is a third state. Unboxing one into boolean, as an
     * if test does, throws NullPointerException when the flag was never set, which after the
     * default constructor is true of all three.
     */
    private Boolean auditQualifiedFlag;
    private Boolean drDiNcFlag;
    /**
     * failuresAllowed, numReset and months2Check are Long objects whose setters do no range check,
     * so null, zero and negative values are all stored as given.
     */
    private Long failuresAllowed;
    private Long numReset;
    private Long months2Check;
    /**
     * Fifteen string, five BigDecimal, five Date and five Character slots follow under the ucf
     * prefix. The class gives them no meaning and stores whatever is set.
     */
    private String ucfItemOwnerVch1;
    private String ucfItemOwnerVch2;
    private String ucfItemOwnerVch3;
    private String ucfItemOwnerVch4;
    private String ucfItemOwnerVch5;
    private String ucfItemOwnerVch6;
    private String ucfItemOwnerVch7;
    private String ucfItemOwnerVch8;
    private String ucfItemOwnerVch9;
    private String ucfItemOwnerVch10;
    private String ucfItemOwnerVch11;
    private String ucfItemOwnerVch12;
    private String ucfItemOwnerVch13;
    private String ucfItemOwnerVch14;
    private String ucfItemOwnerVch15;
    private BigDecimal ucfItemOwnerNum1;
    private BigDecimal ucfItemOwnerNum2;
    private BigDecimal ucfItemOwnerNum3;
    private BigDecimal ucfItemOwnerNum4;
    private BigDecimal ucfItemOwnerNum5;
    /**
     * Date is mutable and the getters return the held instance, so calling setTime on a returned
     * Date also changes this bean's value. Callers needing an independent value must copy it.
     */
    private Date ucfItemOwnerDate1;
    private Date ucfItemOwnerDate2;
    private Date ucfItemOwnerDate3;
    private Date ucfItemOwnerDate4;
    private Date ucfItemOwnerDate5;
    private Character ucfItemOwnerFlag1;
    private Character ucfItemOwnerFlag2;
    private Character ucfItemOwnerFlag3;
    private Character ucfItemOwnerFlag4;
    private Character ucfItemOwnerFlag5;
    private String itemOwnerStatus;
    private Date itemOwnerStatusDate;
    private String suppPartNo;
    private String suppPartChg;
    /**
     * These five string slots carry their own number suffixes and are separate fields with their
     * own accessors, not further entries of the 1 to 15 run above.
     */
    private String ucfItemOwnerVch2551;
    private String ucfItemOwnerVch2552;
    private String ucfItemOwnerVch2553;
    private String ucfItemOwnerVch40001;
    private String ucfItemOwnerVch40002;
    /**
     * The minimal constructor fills this flag along with auditQualifiedFlag and drDiNcFlag, so an
     * object built that way holds all three exactly as passed, null included.
     */
    private Boolean isSupplierLocationFlag;
    /**
     * Each child set starts as an empty HashSet of initial capacity 0, so the getters return an
     * empty set on a fresh object, and only a setter given null makes one null.
     * ItemOwnerAttachments overrides neither equals nor hashCode, so two attachment objects with
     * equal ids are both kept in this set.
     */
    private Set<ItemOwnerSupplementals> itemOwnerSupplementals = new HashSet<ItemOwnerSupplementals>(0);
    private Set<ItemOwnerAttachments> itemOwnerAttachments = new HashSet<ItemOwnerAttachments>(0);
    /**
     * Declared as a raw Set, so the compiler checks no element type and readers must cast each
     * element themselves.
     */
    private Set inspOrdStepInclCtrls = new HashSet(0);

    // Constructors
    /** default constructor */
    public ItemOwner() {
    }

    /** minimal constructor */
    public ItemOwner(ItemOwnerId id, ItemDescMasterAll itemDescMasterAll, String updtUserid, Date timeStamp, String lastAction, Boolean auditQualifiedFlag, Boolean drDiNcFlag, Boolean isSupplierLocationFlag) {
        // Fills only the eight values passed in. commodityDef, the counters, the status and
        // supplier part fields and every ucf slot stay null, and the three sets keep their empty
        // initial values.
        this.id = id;
        this.itemDescMasterAll = itemDescMasterAll;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
        this.auditQualifiedFlag = auditQualifiedFlag;
        this.drDiNcFlag = drDiNcFlag;
        this.isSupplierLocationFlag = isSupplierLocationFlag;
    }

    // Property accessors
    public ItemOwnerId getId() {
        // Returns the held key itself, so changing its itemId or ownerCode through its setters
        // changes this owner's key and that key's hashCode.
        return this.id;
    }

    /**
     * Stores the caller's ItemOwnerId by reference, so later changes the caller makes to that
     * object show through getId.
     */
    public void setId(ItemOwnerId id) {
        this.id = id;
    }

    public CommodityDef getCommodityDef() {
        return this.commodityDef;
    }

    public void setCommodityDef(CommodityDef commodityDef) {
        this.commodityDef = commodityDef;
    }

    public ItemDescMasterAll getItemDescMasterAll() {
        return this.itemDescMasterAll;
    }

    public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
        this.itemDescMasterAll = itemDescMasterAll;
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
        // Nothing in this class fills the timestamp automatically; it keeps whatever Date the
        // caller last passed, null included, as a shared reference.
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public Boolean getAuditQualifiedFlag() {
        return this.auditQualifiedFlag;
    }

    public void setAuditQualifiedFlag(Boolean auditQualifiedFlag) {
        this.auditQualifiedFlag = auditQualifiedFlag;
    }

    public Boolean getDrDiNcFlag() {
        return this.drDiNcFlag;
    }

    public void setDrDiNcFlag(Boolean drDiNcFlag) {
        this.drDiNcFlag = drDiNcFlag;
    }

    public Long getFailuresAllowed() {
        return this.failuresAllowed;
    }

    public void setFailuresAllowed(Long failuresAllowed) {
        this.failuresAllowed = failuresAllowed;
    }

    public Long getNumReset() {
        return this.numReset;
    }

    public void setNumReset(Long numReset) {
        this.numReset = numReset;
    }

    public Long getMonths2Check() {
        return this.months2Check;
    }

    public void setMonths2Check(Long months2Check) {
        this.months2Check = months2Check;
    }

    public String getUcfItemOwnerVch1() {
        return this.ucfItemOwnerVch1;
    }

    public void setUcfItemOwnerVch1(String ucfItemOwnerVch1) {
        this.ucfItemOwnerVch1 = ucfItemOwnerVch1;
    }

    public String getUcfItemOwnerVch2() {
        return this.ucfItemOwnerVch2;
    }

    public void setUcfItemOwnerVch2(String ucfItemOwnerVch2) {
        this.ucfItemOwnerVch2 = ucfItemOwnerVch2;
    }

    public String getUcfItemOwnerVch3() {
        return this.ucfItemOwnerVch3;
    }

    public void setUcfItemOwnerVch3(String ucfItemOwnerVch3) {
        this.ucfItemOwnerVch3 = ucfItemOwnerVch3;
    }

    public String getUcfItemOwnerVch4() {
        return this.ucfItemOwnerVch4;
    }

    public void setUcfItemOwnerVch4(String ucfItemOwnerVch4) {
        this.ucfItemOwnerVch4 = ucfItemOwnerVch4;
    }

    public String getUcfItemOwnerVch5() {
        return this.ucfItemOwnerVch5;
    }

    public void setUcfItemOwnerVch5(String ucfItemOwnerVch5) {
        this.ucfItemOwnerVch5 = ucfItemOwnerVch5;
    }

    public String getUcfItemOwnerVch6() {
        return this.ucfItemOwnerVch6;
    }

    public void setUcfItemOwnerVch6(String ucfItemOwnerVch6) {
        this.ucfItemOwnerVch6 = ucfItemOwnerVch6;
    }

    public String getUcfItemOwnerVch7() {
        return this.ucfItemOwnerVch7;
    }

    public void setUcfItemOwnerVch7(String ucfItemOwnerVch7) {
        this.ucfItemOwnerVch7 = ucfItemOwnerVch7;
    }

    public String getUcfItemOwnerVch8() {
        return this.ucfItemOwnerVch8;
    }

    public void setUcfItemOwnerVch8(String ucfItemOwnerVch8) {
        this.ucfItemOwnerVch8 = ucfItemOwnerVch8;
    }

    public String getUcfItemOwnerVch9() {
        return this.ucfItemOwnerVch9;
    }

    public void setUcfItemOwnerVch9(String ucfItemOwnerVch9) {
        this.ucfItemOwnerVch9 = ucfItemOwnerVch9;
    }

    public String getUcfItemOwnerVch10() {
        return this.ucfItemOwnerVch10;
    }

    public void setUcfItemOwnerVch10(String ucfItemOwnerVch10) {
        this.ucfItemOwnerVch10 = ucfItemOwnerVch10;
    }

    public String getUcfItemOwnerVch11() {
        return this.ucfItemOwnerVch11;
    }

    public void setUcfItemOwnerVch11(String ucfItemOwnerVch11) {
        this.ucfItemOwnerVch11 = ucfItemOwnerVch11;
    }

    public String getUcfItemOwnerVch12() {
        return this.ucfItemOwnerVch12;
    }

    public void setUcfItemOwnerVch12(String ucfItemOwnerVch12) {
        this.ucfItemOwnerVch12 = ucfItemOwnerVch12;
    }

    public String getUcfItemOwnerVch13() {
        return this.ucfItemOwnerVch13;
    }

    public void setUcfItemOwnerVch13(String ucfItemOwnerVch13) {
        this.ucfItemOwnerVch13 = ucfItemOwnerVch13;
    }

    public String getUcfItemOwnerVch14() {
        return this.ucfItemOwnerVch14;
    }

    public void setUcfItemOwnerVch14(String ucfItemOwnerVch14) {
        this.ucfItemOwnerVch14 = ucfItemOwnerVch14;
    }

    public String getUcfItemOwnerVch15() {
        return this.ucfItemOwnerVch15;
    }

    public void setUcfItemOwnerVch15(String ucfItemOwnerVch15) {
        this.ucfItemOwnerVch15 = ucfItemOwnerVch15;
    }

    public BigDecimal getUcfItemOwnerNum1() {
        return this.ucfItemOwnerNum1;
    }

    public void setUcfItemOwnerNum1(BigDecimal ucfItemOwnerNum1) {
        this.ucfItemOwnerNum1 = ucfItemOwnerNum1;
    }

    public BigDecimal getUcfItemOwnerNum2() {
        return this.ucfItemOwnerNum2;
    }

    public void setUcfItemOwnerNum2(BigDecimal ucfItemOwnerNum2) {
        this.ucfItemOwnerNum2 = ucfItemOwnerNum2;
    }

    public BigDecimal getUcfItemOwnerNum3() {
        return this.ucfItemOwnerNum3;
    }

    public void setUcfItemOwnerNum3(BigDecimal ucfItemOwnerNum3) {
        this.ucfItemOwnerNum3 = ucfItemOwnerNum3;
    }

    public BigDecimal getUcfItemOwnerNum4() {
        return this.ucfItemOwnerNum4;
    }

    public void setUcfItemOwnerNum4(BigDecimal ucfItemOwnerNum4) {
        this.ucfItemOwnerNum4 = ucfItemOwnerNum4;
    }

    public BigDecimal getUcfItemOwnerNum5() {
        return this.ucfItemOwnerNum5;
    }

    public void setUcfItemOwnerNum5(BigDecimal ucfItemOwnerNum5) {
        this.ucfItemOwnerNum5 = ucfItemOwnerNum5;
    }

    public Date getUcfItemOwnerDate1() {
        return this.ucfItemOwnerDate1;
    }

    public void setUcfItemOwnerDate1(Date ucfItemOwnerDate1) {
        this.ucfItemOwnerDate1 = ucfItemOwnerDate1;
    }

    public Date getUcfItemOwnerDate2() {
        return this.ucfItemOwnerDate2;
    }

    public void setUcfItemOwnerDate2(Date ucfItemOwnerDate2) {
        this.ucfItemOwnerDate2 = ucfItemOwnerDate2;
    }

    public Date getUcfItemOwnerDate3() {
        return this.ucfItemOwnerDate3;
    }

    public void setUcfItemOwnerDate3(Date ucfItemOwnerDate3) {
        this.ucfItemOwnerDate3 = ucfItemOwnerDate3;
    }

    public Date getUcfItemOwnerDate4() {
        return this.ucfItemOwnerDate4;
    }

    public void setUcfItemOwnerDate4(Date ucfItemOwnerDate4) {
        this.ucfItemOwnerDate4 = ucfItemOwnerDate4;
    }

    public Date getUcfItemOwnerDate5() {
        return this.ucfItemOwnerDate5;
    }

    public void setUcfItemOwnerDate5(Date ucfItemOwnerDate5) {
        this.ucfItemOwnerDate5 = ucfItemOwnerDate5;
    }

    public Character getUcfItemOwnerFlag1() {
        return this.ucfItemOwnerFlag1;
    }

    public void setUcfItemOwnerFlag1(Character ucfItemOwnerFlag1) {
        this.ucfItemOwnerFlag1 = ucfItemOwnerFlag1;
    }

    public Character getUcfItemOwnerFlag2() {
        return this.ucfItemOwnerFlag2;
    }

    public void setUcfItemOwnerFlag2(Character ucfItemOwnerFlag2) {
        this.ucfItemOwnerFlag2 = ucfItemOwnerFlag2;
    }

    public Character getUcfItemOwnerFlag3() {
        return this.ucfItemOwnerFlag3;
    }

    public void setUcfItemOwnerFlag3(Character ucfItemOwnerFlag3) {
        this.ucfItemOwnerFlag3 = ucfItemOwnerFlag3;
    }

    public Character getUcfItemOwnerFlag4() {
        return this.ucfItemOwnerFlag4;
    }

    public void setUcfItemOwnerFlag4(Character ucfItemOwnerFlag4) {
        this.ucfItemOwnerFlag4 = ucfItemOwnerFlag4;
    }

    public Character getUcfItemOwnerFlag5() {
        return this.ucfItemOwnerFlag5;
    }

    public void setUcfItemOwnerFlag5(Character ucfItemOwnerFlag5) {
        this.ucfItemOwnerFlag5 = ucfItemOwnerFlag5;
    }

    public String getItemOwnerStatus() {
        return this.itemOwnerStatus;
    }

    /**
     * Status and status date are independent fields; setting one leaves the other as it was, so
     * keeping itemOwnerStatusDate in step is up to the caller.
     */
    public void setItemOwnerStatus(String itemOwnerStatus) {
        this.itemOwnerStatus = itemOwnerStatus;
    }

    public Date getItemOwnerStatusDate() {
        return this.itemOwnerStatusDate;
    }

    public void setItemOwnerStatusDate(Date itemOwnerStatusDate) {
        this.itemOwnerStatusDate = itemOwnerStatusDate;
    }

    public String getSuppPartNo() {
        return this.suppPartNo;
    }

    public void setSuppPartNo(String suppPartNo) {
        this.suppPartNo = suppPartNo;
    }

    public String getSuppPartChg() {
        return this.suppPartChg;
    }

    public void setSuppPartChg(String suppPartChg) {
        this.suppPartChg = suppPartChg;
    }

    public String getUcfItemOwnerVch2551() {
        return this.ucfItemOwnerVch2551;
    }

    public void setUcfItemOwnerVch2551(String ucfItemOwnerVch2551) {
        this.ucfItemOwnerVch2551 = ucfItemOwnerVch2551;
    }

    public String getUcfItemOwnerVch2552() {
        return this.ucfItemOwnerVch2552;
    }

    public void setUcfItemOwnerVch2552(String ucfItemOwnerVch2552) {
        this.ucfItemOwnerVch2552 = ucfItemOwnerVch2552;
    }

    public String getUcfItemOwnerVch2553() {
        return this.ucfItemOwnerVch2553;
    }

    public void setUcfItemOwnerVch2553(String ucfItemOwnerVch2553) {
        this.ucfItemOwnerVch2553 = ucfItemOwnerVch2553;
    }

    public String getUcfItemOwnerVch40001() {
        return this.ucfItemOwnerVch40001;
    }

    public void setUcfItemOwnerVch40001(String ucfItemOwnerVch40001) {
        this.ucfItemOwnerVch40001 = ucfItemOwnerVch40001;
    }

    public String getUcfItemOwnerVch40002() {
        return this.ucfItemOwnerVch40002;
    }

    public void setUcfItemOwnerVch40002(String ucfItemOwnerVch40002) {
        this.ucfItemOwnerVch40002 = ucfItemOwnerVch40002;
    }

    public Boolean getIsSupplierLocationFlag() {
        return this.isSupplierLocationFlag;
    }

    public void setIsSupplierLocationFlag(Boolean isSupplierLocationFlag) {
        this.isSupplierLocationFlag = isSupplierLocationFlag;
    }

    public Set<ItemOwnerSupplementals> getItemOwnerSupplementals() {
        // Returns the live set, not a copy, so add and remove on the result change this owner's
        // children directly.
        return this.itemOwnerSupplementals;
    }

    public void setItemOwnerSupplementals(Set<ItemOwnerSupplementals> itemOwnerSupplementalses) {
        // Swaps in the given set by reference. A set obtained earlier through the getter is no
        // longer attached, and passing null makes later getter calls return null.
        this.itemOwnerSupplementals = itemOwnerSupplementalses;
    }

    public Set<ItemOwnerAttachments> getItemOwnerAttachments() {
        return this.itemOwnerAttachments;
    }

    public void setItemOwnerAttachments(Set<ItemOwnerAttachments> itemOwnerAttachmentses) {
        // Does not call setItemOwner on the elements, so each attachment's back-reference must be
        // set separately for the two sides to agree.
        this.itemOwnerAttachments = itemOwnerAttachmentses;
    }
    
    public Set getInspOrdStepInclCtrls() {
        // Returns the raw set as held; its elements are whatever callers stored, with no type
        // check.
        return inspOrdStepInclCtrls;
    }

    public void setInspOrdStepInclCtrls(Set inspOrdStepInclCtrls) {
        this.inspOrdStepInclCtrls = inspOrdStepInclCtrls;
    }

}
