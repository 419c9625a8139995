/*
 * Carries one serial's record: its key, links to an order, a lot and a UidEntry, update user and
 * time, status and hold text, planned and actual dates, numbered custom fields of several types,
 * and five collections. Callers fill it through a constructor and the setters and read it back
 * through the getters. No method here checks, converts or links values. Every getter hands back
 * the stored reference itself, so a Date or Set taken from it is shared with this object.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.UidEntry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines no equals or hashCode, so two instances are equal only when they are the same object,
 * even if every field matches.
 */
public class SerialDesc implements Serializable {

   /**
    * Fixed at 1L; changing it makes earlier serialized forms of this class fail to deserialize
    * with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Set only by the five-argument constructor or setId; after the no-argument constructor it
    * stays null until set.
    */
   private SerialDescId id;

   /**
    * Neither constructor sets it, so it can be null even when lotDesc is filled; nothing here
    * keeps the two consistent.
    */
   private OrderDesc orderDesc;

   private LotDesc lotDesc;
   /**
    * Kept apart from the uidComposite and uidLabel strings; setting one leaves the others
    * untouched.
    */
   private UidEntry uidEntry;

   /**
    * Filled by the five-argument constructor; the setters here never refresh this or timeStamp, so
    * the caller must update both after a change.
    */
   private String updtUserid;

   private Date timeStamp;

   private String lastAction;

   private String serialNo;

   /**
    * Independent of serialHoldStatus; no code here ties a status value to a hold state.
    */
   private String serialStatus;

   private String asgndWorkLoc;

   private String schedPriority;

   private String finalStores;

   /**
    * The four dates are mutable java.util.Date objects stored by reference, and there is no check
    * that an end date follows its start date.
    */
   private Date revisedStartDate;

   private Date revisedEndDate;

   private Date actualStartDate;

   private Date actualEndDate;

   private String serialHoldStatus;

   private String statusChgNotes;

   private String statusChgReason;

   /**
    * The custom fields from here down are plain storage with no validation: fifteen strings
    * numbered 1 to 15, then five each of numbers, dates and flags, then five more strings.
    */
   private String ucfSerialVch1;

   private String ucfSerialVch2;

   private String ucfSerialVch3;

   private String ucfSerialVch4;

   private String ucfSerialVch5;

   private String ucfSerialVch6;

   private String ucfSerialVch7;

   private String ucfSerialVch8;

   private String ucfSerialVch9;

   private String ucfSerialVch10;

   private String ucfSerialVch11;

   private String ucfSerialVch12;

   private String ucfSerialVch13;

   private String ucfSerialVch14;

   private String ucfSerialVch15;

   private BigDecimal ucfSerialNum1;

   private BigDecimal ucfSerialNum2;

   private BigDecimal ucfSerialNum3;

   private BigDecimal ucfSerialNum4;

   private BigDecimal ucfSerialNum5;

   private Date ucfSerialDate1;

   private Date ucfSerialDate2;

   private Date ucfSerialDate3;

   private Date ucfSerialDate4;

   private Date ucfSerialDate5;

   /**
    * Boxed Character, so it can be null; unboxing a null flag to char throws NullPointerException.
    */
   private Character ucfSerialFlag1;

   private Character ucfSerialFlag2;

   private Character ucfSerialFlag3;

   private Character ucfSerialFlag4;

   private Character ucfSerialFlag5;

   /**
    * Typed as String like the others; no length limit is enforced here.
    */
   private String ucfSerialVch2551;

   private String ucfSerialVch2552;

   private String ucfSerialVch2553;

   private String ucfSerialVch40001;

   private String ucfSerialVch40002;

   /**
    * Stored independently of uidEntry and uidLabel, with nothing here that derives one from
    * another.
    */
   private String uidComposite;

   private String uidLabel;

   /**
    * Each of the five collections starts as an empty raw HashSet, so a new object returns an empty
    * set rather than null until a setter replaces it; element types are not checked.
    */
   private Set serialOperTools = new HashSet(0);

   private Set serialOpers = new HashSet(0);

   private Set serialHolds = new HashSet(0);

   private Set serialOperItems = new HashSet(0);

   private Set serialOperDatCols = new HashSet(0);

   /**
    * Leaves every scalar and link null and the five sets empty.
    */
   public SerialDesc() {
   }

   /**
    * Sets only id, lotDesc, updtUserid, timeStamp and serialNo; orderDesc, uidEntry, statuses,
    * dates and custom fields stay null and the sets stay empty.
    */
   public SerialDesc(SerialDescId id, LotDesc lotDesc, String updtUserid,
            Date timeStamp, String serialNo) {
      this.id = id;
      this.lotDesc = lotDesc;
      this.updtUserid = updtUserid;
      this.timeStamp = timeStamp;
      this.serialNo = serialNo;
   }

   /**
    * Returns the stored key object itself, not a copy.
    */
   public SerialDescId getId() {
      return this.id;
   }

   public void setId(SerialDescId id) {
      this.id = id;
   }

   public LotDesc getLotDesc() {
      return lotDesc;
   }

   public void setLotDesc(LotDesc lotDesc) {
      this.lotDesc = lotDesc;
   }
   
   public UidEntry getUidEntry() {
      return uidEntry;
   }

   public void setUidEntry(UidEntry uidEntry) {
      this.uidEntry = uidEntry;
   }

   public String getUpdtUserid() {
      return this.updtUserid;
   }

   public void setUpdtUserid(String updtUserid) {
      this.updtUserid = updtUserid;
   }

   /**
    * Returns the stored Date, so changing it through the returned reference changes this object.
    */
   public Date getTimeStamp() {
      return this.timeStamp;
   }

   /**
    * Keeps the passed Date by reference; later changes the caller makes to it show here too.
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

   public String getSerialNo() {
      return this.serialNo;
   }

   public void setSerialNo(String serialNo) {
      this.serialNo = serialNo;
   }

   public String getSerialStatus() {
      return this.serialStatus;
   }

   public void setSerialStatus(String serialStatus) {
      this.serialStatus = serialStatus;
   }

   public String getAsgndWorkLoc() {
      return this.asgndWorkLoc;
   }

   public void setAsgndWorkLoc(String asgndWorkLoc) {
      this.asgndWorkLoc = asgndWorkLoc;
   }

   public String getSchedPriority() {
      return this.schedPriority;
   }

   public void setSchedPriority(String schedPriority) {
      this.schedPriority = schedPriority;
   }

   public String getFinalStores() {
      return this.finalStores;
   }

   public void setFinalStores(String finalStores) {
      this.finalStores = finalStores;
   }

   /**
    * Returns the stored Date; mutating it alters this object's revised start.
    */
   public Date getRevisedStartDate() {
      return this.revisedStartDate;
   }

   public void setRevisedStartDate(Date revisedStartDate) {
      this.revisedStartDate = revisedStartDate;
   }

   public Date getRevisedEndDate() {
      return this.revisedEndDate;
   }

   public void setRevisedEndDate(Date revisedEndDate) {
      this.revisedEndDate = revisedEndDate;
   }

   public Date getActualStartDate() {
      return this.actualStartDate;
   }

   public void setActualStartDate(Date actualStartDate) {
      this.actualStartDate = actualStartDate;
   }

   /**
    * Returns the stored Date, which may be null when no end has been recorded.
    */
   public Date getActualEndDate() {
      return this.actualEndDate;
   }

   public void setActualEndDate(Date actualEndDate) {
      this.actualEndDate = actualEndDate;
   }

   public String getSerialHoldStatus() {
      return this.serialHoldStatus;
   }

   public void setSerialHoldStatus(String serialHoldStatus) {
      this.serialHoldStatus = serialHoldStatus;
   }

   public String getStatusChgNotes() {
      return this.statusChgNotes;
   }

   public void setStatusChgNotes(String statusChgNotes) {
      this.statusChgNotes = statusChgNotes;
   }

   public String getStatusChgReason() {
      return this.statusChgReason;
   }

   public void setStatusChgReason(String statusChgReason) {
      this.statusChgReason = statusChgReason;
   }

   public String getUcfSerialVch1() {
      return this.ucfSerialVch1;
   }

   public void setUcfSerialVch1(String ucfSerialVch1) {
      this.ucfSerialVch1 = ucfSerialVch1;
   }

   public String getUcfSerialVch2() {
      return this.ucfSerialVch2;
   }

   public void setUcfSerialVch2(String ucfSerialVch2) {
      this.ucfSerialVch2 = ucfSerialVch2;
   }

   public String getUcfSerialVch3() {
      return this.ucfSerialVch3;
   }

   public void setUcfSerialVch3(String ucfSerialVch3) {
      this.ucfSerialVch3 = ucfSerialVch3;
   }

   public String getUcfSerialVch4() {
      return this.ucfSerialVch4;
   }

   public void setUcfSerialVch4(String ucfSerialVch4) {
      this.ucfSerialVch4 = ucfSerialVch4;
   }

   public String getUcfSerialVch5() {
      return this.ucfSerialVch5;
   }

   public void setUcfSerialVch5(String ucfSerialVch5) {
      this.ucfSerialVch5 = ucfSerialVch5;
   }

   public String getUcfSerialVch6() {
      return this.ucfSerialVch6;
   }

   public void setUcfSerialVch6(String ucfSerialVch6) {
      this.ucfSerialVch6 = ucfSerialVch6;
   }

   public String getUcfSerialVch7() {
      return this.ucfSerialVch7;
   }

   public void setUcfSerialVch7(String ucfSerialVch7) {
      this.ucfSerialVch7 = ucfSerialVch7;
   }

   public String getUcfSerialVch8() {
      return this.ucfSerialVch8;
   }

   public void setUcfSerialVch8(String ucfSerialVch8) {
      this.ucfSerialVch8 = ucfSerialVch8;
   }

   public String getUcfSerialVch9() {
      return this.ucfSerialVch9;
   }

   public void setUcfSerialVch9(String ucfSerialVch9) {
      this.ucfSerialVch9 = ucfSerialVch9;
   }

   public String getUcfSerialVch10() {
      return this.ucfSerialVch10;
   }

   public void setUcfSerialVch10(String ucfSerialVch10) {
      this.ucfSerialVch10 = ucfSerialVch10;
   }

   public String getUcfSerialVch11() {
      return this.ucfSerialVch11;
   }

   public void setUcfSerialVch11(String ucfSerialVch11) {
      this.ucfSerialVch11 = ucfSerialVch11;
   }

   public String getUcfSerialVch12() {
      return this.ucfSerialVch12;
   }

   public void setUcfSerialVch12(String ucfSerialVch12) {
      this.ucfSerialVch12 = ucfSerialVch12;
   }

   public String getUcfSerialVch13() {
      return this.ucfSerialVch13;
   }

   public void setUcfSerialVch13(String ucfSerialVch13) {
      this.ucfSerialVch13 = ucfSerialVch13;
   }

   public String getUcfSerialVch14() {
      return this.ucfSerialVch14;
   }

   public void setUcfSerialVch14(String ucfSerialVch14) {
      this.ucfSerialVch14 = ucfSerialVch14;
   }

   public String getUcfSerialVch15() {
      return this.ucfSerialVch15;
   }

   public void setUcfSerialVch15(String ucfSerialVch15) {
      this.ucfSerialVch15 = ucfSerialVch15;
   }

   /**
    * BigDecimal is immutable, so the returned value cannot be used to alter this object.
    */
   public BigDecimal getUcfSerialNum1() {
      return this.ucfSerialNum1;
   }

   public void setUcfSerialNum1(BigDecimal ucfSerialNum1) {
      this.ucfSerialNum1 = ucfSerialNum1;
   }

   public BigDecimal getUcfSerialNum2() {
      return this.ucfSerialNum2;
   }

   public void setUcfSerialNum2(BigDecimal ucfSerialNum2) {
      this.ucfSerialNum2 = ucfSerialNum2;
   }

   public BigDecimal getUcfSerialNum3() {
      return this.ucfSerialNum3;
   }

   public void setUcfSerialNum3(BigDecimal ucfSerialNum3) {
      this.ucfSerialNum3 = ucfSerialNum3;
   }

   public BigDecimal getUcfSerialNum4() {
      return this.ucfSerialNum4;
   }

   public void setUcfSerialNum4(BigDecimal ucfSerialNum4) {
      this.ucfSerialNum4 = ucfSerialNum4;
   }

   public BigDecimal getUcfSerialNum5() {
      return this.ucfSerialNum5;
   }

   public void setUcfSerialNum5(BigDecimal ucfSerialNum5) {
      this.ucfSerialNum5 = ucfSerialNum5;
   }

   /**
    * Returns the stored Date reference, shared with this object.
    */
   public Date getUcfSerialDate1() {
      return this.ucfSerialDate1;
   }

   public void setUcfSerialDate1(Date ucfSerialDate1) {
      this.ucfSerialDate1 = ucfSerialDate1;
   }

   public Date getUcfSerialDate2() {
      return this.ucfSerialDate2;
   }

   public void setUcfSerialDate2(Date ucfSerialDate2) {
      this.ucfSerialDate2 = ucfSerialDate2;
   }

   public Date getUcfSerialDate3() {
      return this.ucfSerialDate3;
   }

   public void setUcfSerialDate3(Date ucfSerialDate3) {
      this.ucfSerialDate3 = ucfSerialDate3;
   }

   public Date getUcfSerialDate4() {
      return this.ucfSerialDate4;
   }

   public void setUcfSerialDate4(Date ucfSerialDate4) {
      this.ucfSerialDate4 = ucfSerialDate4;
   }

   public Date getUcfSerialDate5() {
      return this.ucfSerialDate5;
   }

   public void setUcfSerialDate5(Date ucfSerialDate5) {
      this.ucfSerialDate5 = ucfSerialDate5;
   }

   /**
    * May return null; callers needing a char must test for null first.
    */
   public Character getUcfSerialFlag1() {
      return this.ucfSerialFlag1;
   }

   public void setUcfSerialFlag1(Character ucfSerialFlag1) {
      this.ucfSerialFlag1 = ucfSerialFlag1;
   }

   public Character getUcfSerialFlag2() {
      return this.ucfSerialFlag2;
   }

   public void setUcfSerialFlag2(Character ucfSerialFlag2) {
      this.ucfSerialFlag2 = ucfSerialFlag2;
   }

   public Character getUcfSerialFlag3() {
      return this.ucfSerialFlag3;
   }

   public void setUcfSerialFlag3(Character ucfSerialFlag3) {
      this.ucfSerialFlag3 = ucfSerialFlag3;
   }

   public Character getUcfSerialFlag4() {
      return this.ucfSerialFlag4;
   }

   public void setUcfSerialFlag4(Character ucfSerialFlag4) {
      this.ucfSerialFlag4 = ucfSerialFlag4;
   }

   public Character getUcfSerialFlag5() {
      return this.ucfSerialFlag5;
   }

   public void setUcfSerialFlag5(Character ucfSerialFlag5) {
      this.ucfSerialFlag5 = ucfSerialFlag5;
   }

   /**
    * Plain string storage with no length or format check.
    */
   public String getUcfSerialVch2551() {
      return this.ucfSerialVch2551;
   }

   public void setUcfSerialVch2551(String ucfSerialVch2551) {
      this.ucfSerialVch2551 = ucfSerialVch2551;
   }

   public String getUcfSerialVch2552() {
      return this.ucfSerialVch2552;
   }

   public void setUcfSerialVch2552(String ucfSerialVch2552) {
      this.ucfSerialVch2552 = ucfSerialVch2552;
   }

   public String getUcfSerialVch2553() {
      return this.ucfSerialVch2553;
   }

   public void setUcfSerialVch2553(String ucfSerialVch2553) {
      this.ucfSerialVch2553 = ucfSerialVch2553;
   }

   public String getUcfSerialVch40001() {
      return this.ucfSerialVch40001;
   }

   public void setUcfSerialVch40001(String ucfSerialVch40001) {
      this.ucfSerialVch40001 = ucfSerialVch40001;
   }

   public String getUcfSerialVch40002() {
      return this.ucfSerialVch40002;
   }

   public void setUcfSerialVch40002(String ucfSerialVch40002) {
      this.ucfSerialVch40002 = ucfSerialVch40002;
   }

   /**
    * Returns the live set, so adding or removing through it changes this object's contents
    * directly.
    */
   public Set getSerialOperTools() {
      return this.serialOperTools;
   }

   /**
    * Replaces the set reference rather than copying elements; passing null makes the getter return
    * null, and a caller that then iterates gets NullPointerException.
    */
   public void setSerialOperTools(Set serialOperTools) {
      this.serialOperTools = serialOperTools;
   }

   /**
    * Live set as well; changes through it affect this object.
    */
   public Set getSerialOpers() {
      return this.serialOpers;
   }

   /**
    * Stores the given set itself, so later changes to it outside this object show here.
    */
   public void setSerialOpers(Set serialOpers) {
      this.serialOpers = serialOpers;
   }

   /**
    * Returns the live hold set; nothing here ties its contents to serialHoldStatus.
    */
   public Set getSerialHolds() {
      return this.serialHolds;
   }

   public void setSerialHolds(Set serialHolds) {
      this.serialHolds = serialHolds;
   }

   /**
    * Returns the live set; edits through it are not copied.
    */
   public Set getSerialOperItems() {
      return this.serialOperItems;
   }

   public void setSerialOperItems(Set serialOperItems) {
      this.serialOperItems = serialOperItems;
   }

   /**
    * Returns the live set; edits through it change this object.
    */
   public Set getSerialOperDatCols() {
      return this.serialOperDatCols;
   }

   /**
    * Replaces the reference; null is accepted and later shows through the getter.
    */
   public void setSerialOperDatCols(Set serialOperDatCols) {
      this.serialOperDatCols = serialOperDatCols;
   }

   /**
    * May be null even when lotDesc is set, since only setOrderDesc fills it.
    */
   public OrderDesc getOrderDesc() {
      return orderDesc;
   }

   public void setOrderDesc(OrderDesc orderDesc) {
      this.orderDesc = orderDesc;
   }

   public String getUidComposite() {
      return uidComposite;
   }

   /**
    * Leaves uidEntry and uidLabel as they are; the caller must keep the three in step.
    */
   public void setUidComposite(String uidComposite) {
      this.uidComposite = uidComposite;
   }
   
   public String getUidLabel() {
      return uidLabel;
   }

   /**
    * Stores the label as given, with no check against uidComposite or uidEntry.
    */
   public void setUidLabel(String uidLabel) {
      this.uidLabel = uidLabel;
   }

}
