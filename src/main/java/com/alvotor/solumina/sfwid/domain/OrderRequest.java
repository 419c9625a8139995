/*
 * Holds one order request as a mutable bean: private fields, a no-argument constructor, two
 * constructors that fill different subsets of the fields, and a public getter and setter for each
 * field. No method checks, converts or derives a value. Each setter stores its argument as given,
 * null included, and each getter returns the stored reference unchanged. A field the chosen
 * constructor does not take stays null until its setter assigns it, so a caller that needs a value
 * must set it before reading it.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.ProjectDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable with no custom writeObject or readObject, so default Java serialization
 * writes each non-transient field, including the referenced ProjectDef. Serialization fails with
 * NotSerializableException if that object cannot be serialized.
 */
public class OrderRequest implements Serializable
{
  //
  // Fields
  //
  private String requestId;
  /**
   * This is the only field that refers to another domain object rather than holding a plain value.
   * The request keeps the caller's reference, so changes made to that ProjectDef elsewhere are
   * seen through getProjectDef.
   */
  private ProjectDef projectDef;
  private String partNo;
  private String partChg;
  /**
   * A BigDecimal quantity can be null and keeps its scale. Nothing here requires it to be positive
   * or whole, and BigDecimal.equals treats 5 and 5.00 as different because their scales differ.
   */
  private BigDecimal orderQty;
  private String orderType;
  private String updtUserid;
  /**
   * A java.util.Date is mutable and is held by reference. Calling setTime on the Date returned by
   * getTimeStamp changes this request's stored time too.
   */
  private Date timeStamp;
  private String lastAction;
  private String planNo;
  /**
   * Nothing in the class requires planNo, planVersion and planRevision to be set together; any of
   * the three may be null while the others hold values.
   */
  private BigDecimal planVersion;
  private BigDecimal planRevision;
  private String program;
  private String accountLabor;
  private String requestNotes;
  /**
   * requestStatus, like orderType and lastAction, is a plain String, and no set of allowed values
   * is enforced here; any text is stored.
   */
  private String requestStatus;
  private String lotNo;
  /**
   * Kept as a single String; this class neither splits nor validates it, so any format for the
   * list is left to the code that reads it.
   */
  private String serialNoList;
  private String externalErpNo;
  /**
   * schedStartDate and schedEndDate are independent fields; no method here compares them, so an
   * end earlier than the start is stored as given.
   */
  private Date schedStartDate;
  private Date schedEndDate;
  /**
   * Fifteen numbered String slots follow, each with its own getter and setter and no shared logic.
   * Adding a slot means a new field, a new accessor pair and, if it should be filled at
   * construction, a new parameter in the full constructor.
   */
  private String ucfOrderRequestVch1;
  private String ucfOrderRequestVch2;
  private String ucfOrderRequestVch3;
  private String ucfOrderRequestVch4;
  private String ucfOrderRequestVch5;
  private String ucfOrderRequestVch6;
  private String ucfOrderRequestVch7;
  private String ucfOrderRequestVch8;
  private String ucfOrderRequestVch9;
  private String ucfOrderRequestVch10;
  private String ucfOrderRequestVch11;
  private String ucfOrderRequestVch12;
  private String ucfOrderRequestVch13;
  private String ucfOrderRequestVch14;
  private String ucfOrderRequestVch15;
  /**
   * Five numbered BigDecimal slots, each nullable, with no range or scale checks.
   */
  private BigDecimal ucfOrderRequestNum1;
  private BigDecimal ucfOrderRequestNum2;
  private BigDecimal ucfOrderRequestNum3;
  private BigDecimal ucfOrderRequestNum4;
  private BigDecimal ucfOrderRequestNum5;
  /**
   * Five numbered Date slots, held by reference like timeStamp, so changing a returned Date
   * changes the stored one.
   */
  private Date ucfOrderRequestDate1;
  private Date ucfOrderRequestDate2;
  private Date ucfOrderRequestDate3;
  private Date ucfOrderRequestDate4;
  private Date ucfOrderRequestDate5;
  /**
   * Boxed Character flags, so null (never set) stays distinct from every character value. Unboxing
   * a null flag to a char throws NullPointerException.
   */
  private Character ucfOrderRequestFlag1;
  private Character ucfOrderRequestFlag2;
  private Character ucfOrderRequestFlag3;
  private Character ucfOrderRequestFlag4;
  private Character ucfOrderRequestFlag5;
  /**
   * Three Vch255x slots and two Vch4000x slots; the class sets no length limit on any of them.
   */
  private String ucfOrderRequestVch2551;
  private String ucfOrderRequestVch2552;
  private String ucfOrderRequestVch2553;
  private String ucfOrderRequestVch40001;
  private String ucfOrderRequestVch40002;
  private String asgndWorkLoc;
  private String aliasPartNo;
  private String aliasPartChg;
  /**
   * Kept apart from orderType, and nothing here links or derives one from the other.
   */
  private String erpOrderType;
  /**
   * Neither constructor takes bomCompConfigList, erpRoutingId, endUnitNo or effectiveStartDate, so
   * they are filled only through their setters. An object built with the full constructor still
   * has all four null.
   */
  private String bomCompConfigList;
  private String erpRoutingId;
  private String endUnitNo;
  private Date effectiveStartDate;

  //
  // Constructors
  //
  public OrderRequest()	{
  }

  /**
   * Sets requestId, orderQty, orderType, updtUserid, timeStamp, lastAction and lotNo; every other
   * field, including projectDef, partNo and partChg, starts null. For example, building with these
   * seven values and then calling getPartNo() returns null.
   */
  public OrderRequest (
    String requestId,
    BigDecimal orderQty,
    String orderType,
    String updtUserid,
    Date timeStamp,
    String lastAction,
    String lotNo)
  {
    // Each field is copied from the parameter of the same name with no checks, so null arguments
    // are stored as nulls.
    this.requestId = requestId;
    this.orderQty = orderQty;
    this.orderType = orderType;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.lotNo = lotNo;
  }

  /**
   * Takes 60 values in field order, from requestId through erpOrderType. Many neighbouring
   * parameters share a type, such as the fifteen Vch strings, so two swapped arguments still
   * compile and land in the wrong fields.
   */
  public OrderRequest (
    String requestId,
    ProjectDef projectDef,
    String partNo,
    String partChg,
    BigDecimal orderQty,
    String orderType,
    String updtUserid,
    Date timeStamp,
    String lastAction,
    String planNo,
    BigDecimal planVersion,
    BigDecimal planRevision,
    String program,
    String accountLabor,
    String requestNotes,
    String requestStatus,
    String lotNo,
    String serialNoList,
    String externalErpNo,
    Date schedStartDate,
    Date schedEndDate,
    String ucfOrderRequestVch1,
    String ucfOrderRequestVch2,
    String ucfOrderRequestVch3,
    String ucfOrderRequestVch4,
    String ucfOrderRequestVch5,
    String ucfOrderRequestVch6,
    String ucfOrderRequestVch7,
    String ucfOrderRequestVch8,
    String ucfOrderRequestVch9,
    String ucfOrderRequestVch10,
    String ucfOrderRequestVch11,
    String ucfOrderRequestVch12,
    String ucfOrderRequestVch13,
    String ucfOrderRequestVch14,
    String ucfOrderRequestVch15,
    BigDecimal ucfOrderRequestNum1,
    BigDecimal ucfOrderRequestNum2,
    BigDecimal ucfOrderRequestNum3,
    BigDecimal ucfOrderRequestNum4,
    BigDecimal ucfOrderRequestNum5,
    Date ucfOrderRequestDate1,
    Date ucfOrderRequestDate2,
    Date ucfOrderRequestDate3,
    Date ucfOrderRequestDate4,
    Date ucfOrderRequestDate5,
    Character ucfOrderRequestFlag1,
    Character ucfOrderRequestFlag2,
    Character ucfOrderRequestFlag3,
    Character ucfOrderRequestFlag4,
    Character ucfOrderRequestFlag5,
    String ucfOrderRequestVch2551,
    String ucfOrderRequestVch2552,
    String ucfOrderRequestVch2553,
    String ucfOrderRequestVch40001,
    String ucfOrderRequestVch40002,
    String asgndWorkLoc,
    String aliasPartNo,
    String aliasPartChg,
    String erpOrderType)
  {
    this.requestId = requestId;
    // Stores the caller's ProjectDef reference without copying it, so the request and the caller
    // share one object.
    this.projectDef = projectDef;
    this.partNo = partNo;
    this.partChg = partChg;
    this.orderQty = orderQty;
    this.orderType = orderType;
    this.updtUserid = updtUserid;
    // This Date, and each Date assigned below, is kept by reference, so a caller that later
    // changes one also changes this request.
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.planNo = planNo;
    this.planVersion = planVersion;
    this.planRevision = planRevision;
    this.program = program;
    this.accountLabor = accountLabor;
    this.requestNotes = requestNotes;
    this.requestStatus = requestStatus;
    this.lotNo = lotNo;
    this.serialNoList = serialNoList;
    this.externalErpNo = externalErpNo;
    this.schedStartDate = schedStartDate;
    this.schedEndDate = schedEndDate;
    this.ucfOrderRequestVch1 = ucfOrderRequestVch1;
    this.ucfOrderRequestVch2 = ucfOrderRequestVch2;
    this.ucfOrderRequestVch3 = ucfOrderRequestVch3;
    this.ucfOrderRequestVch4 = ucfOrderRequestVch4;
    this.ucfOrderRequestVch5 = ucfOrderRequestVch5;
    this.ucfOrderRequestVch6 = ucfOrderRequestVch6;
    this.ucfOrderRequestVch7 = ucfOrderRequestVch7;
    this.ucfOrderRequestVch8 = ucfOrderRequestVch8;
    this.ucfOrderRequestVch9 = ucfOrderRequestVch9;
    this.ucfOrderRequestVch10 = ucfOrderRequestVch10;
    this.ucfOrderRequestVch11 = ucfOrderRequestVch11;
    this.ucfOrderRequestVch12 = ucfOrderRequestVch12;
    this.ucfOrderRequestVch13 = ucfOrderRequestVch13;
    this.ucfOrderRequestVch14 = ucfOrderRequestVch14;
    this.ucfOrderRequestVch15 = ucfOrderRequestVch15;
    this.ucfOrderRequestNum1 = ucfOrderRequestNum1;
    this.ucfOrderRequestNum2 = ucfOrderRequestNum2;
    this.ucfOrderRequestNum3 = ucfOrderRequestNum3;
    this.ucfOrderRequestNum4 = ucfOrderRequestNum4;
    this.ucfOrderRequestNum5 = ucfOrderRequestNum5;
    this.ucfOrderRequestDate1 = ucfOrderRequestDate1;
    this.ucfOrderRequestDate2 = ucfOrderRequestDate2;
    this.ucfOrderRequestDate3 = ucfOrderRequestDate3;
    this.ucfOrderRequestDate4 = ucfOrderRequestDate4;
    this.ucfOrderRequestDate5 = ucfOrderRequestDate5;
    // Flags may be passed as null; nothing maps null to a default character.
    this.ucfOrderRequestFlag1 = ucfOrderRequestFlag1;
    this.ucfOrderRequestFlag2 = ucfOrderRequestFlag2;
    this.ucfOrderRequestFlag3 = ucfOrderRequestFlag3;
    this.ucfOrderRequestFlag4 = ucfOrderRequestFlag4;
    this.ucfOrderRequestFlag5 = ucfOrderRequestFlag5;
    this.ucfOrderRequestVch2551 = ucfOrderRequestVch2551;
    this.ucfOrderRequestVch2552 = ucfOrderRequestVch2552;
    this.ucfOrderRequestVch2553 = ucfOrderRequestVch2553;
    this.ucfOrderRequestVch40001 = ucfOrderRequestVch40001;
    this.ucfOrderRequestVch40002 = ucfOrderRequestVch40002;
    this.asgndWorkLoc = asgndWorkLoc;
    this.aliasPartNo = aliasPartNo;
    this.aliasPartChg = aliasPartChg;
    this.erpOrderType = erpOrderType;
  }

  //
  // Getter and setter methods
  //
  public String getRequestId() {
    // Returns null until a constructor or setRequestId supplies a value; the no-argument
    // constructor leaves it unset.
    return this.requestId;
  }

  public void setRequestId(String requestId) {
    // Overwrites the id at any time after construction; nothing here keeps it fixed once set.
    this.requestId = requestId;
  }

  public ProjectDef getProjectDef() {
    // Returns the shared ProjectDef, or null for an object built with the no-argument or
    // seven-argument constructor whose setter was never called.
    return this.projectDef;
  }

  public void setProjectDef(ProjectDef projectDef) {
    // Passing null clears the reference; the previous ProjectDef object itself is not changed.
    this.projectDef = projectDef;
  }

  public BigDecimal getOrderQty() {
    return this.orderQty;
  }

  public void setOrderQty(BigDecimal orderQty) {
    // Accepts any BigDecimal, including null, zero or negative values, and replaces the old
    // quantity without comparing them.
    this.orderQty = orderQty;
  }

  public String getOrderType() {
    return this.orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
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
    // Replaces only the held reference; the Date that was stored before is left as it was.
    this.timeStamp = timeStamp;
  }

  public String getLastAction() {
    return this.lastAction;
  }

  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  public String getPlanNo() {
    return this.planNo;
  }

  public void setPlanNo(String planNo) {
    this.planNo = planNo;
  }

  public BigDecimal getPlanVersion() {
    return this.planVersion;
  }

  public void setPlanVersion(BigDecimal planVersion) {
    this.planVersion = planVersion;
  }

  public BigDecimal getPlanRevision() {
    return this.planRevision;
  }

  public void setPlanRevision(BigDecimal planRevision) {
    this.planRevision = planRevision;
  }

  public String getProgram() {
    return this.program;
  }

  public void setProgram(String program) {
    this.program = program;
  }

  public String getAccountLabor() {
    return this.accountLabor;
  }

  public void setAccountLabor(String accountLabor) {
    this.accountLabor = accountLabor;
  }

  public String getRequestNotes() {
    return this.requestNotes;
  }

  public void setRequestNotes(String requestNotes) {
    this.requestNotes = requestNotes;
  }

  public String getRequestStatus() {
    return this.requestStatus;
  }

  public void setRequestStatus(String requestStatus) {
    this.requestStatus = requestStatus;
  }

  public String getLotNo() {
    return this.lotNo;
  }

  public void setLotNo(String lotNo) {
    this.lotNo = lotNo;
  }

  public String getSerialNoList() {
    return this.serialNoList;
  }

  public void setSerialNoList(String serialNoList) {
    this.serialNoList = serialNoList;
  }

  public String getExternalErpNo() {
    return this.externalErpNo;
  }

  public void setExternalErpNo(String externalErpNo) {
    this.externalErpNo = externalErpNo;
  }

  public Date getSchedStartDate() {
    return this.schedStartDate;
  }

  public void setSchedStartDate(Date schedStartDate) {
    // Sets only the start; schedEndDate keeps its previous value, so changing a whole schedule
    // takes two calls.
    this.schedStartDate = schedStartDate;
  }

  public Date getSchedEndDate() {
    return this.schedEndDate;
  }

  public void setSchedEndDate(Date schedEndDate) {
    this.schedEndDate = schedEndDate;
  }

  public String getUcfOrderRequestVch1() {
    // Each numbered-slot getter from here through Vch40002 reads only its own field. There is no
    // indexed access, so code that walks the slots must call each accessor by name.
    return this.ucfOrderRequestVch1;
  }

  public void setUcfOrderRequestVch1(String ucfOrderRequestVch1) {
    this.ucfOrderRequestVch1 = ucfOrderRequestVch1;
  }

  public String getUcfOrderRequestVch2() {
    return this.ucfOrderRequestVch2;
  }

  public void setUcfOrderRequestVch2(String ucfOrderRequestVch2) {
    this.ucfOrderRequestVch2 = ucfOrderRequestVch2;
  }

  public String getUcfOrderRequestVch3() {
    return this.ucfOrderRequestVch3;
  }

  public void setUcfOrderRequestVch3(String ucfOrderRequestVch3) {
    this.ucfOrderRequestVch3 = ucfOrderRequestVch3;
  }

  public String getUcfOrderRequestVch4() {
    return this.ucfOrderRequestVch4;
  }

  public void setUcfOrderRequestVch4(String ucfOrderRequestVch4) {
    this.ucfOrderRequestVch4 = ucfOrderRequestVch4;
  }

  public String getUcfOrderRequestVch5() {
    return this.ucfOrderRequestVch5;
  }

  public void setUcfOrderRequestVch5(String ucfOrderRequestVch5) {
    this.ucfOrderRequestVch5 = ucfOrderRequestVch5;
  }

  public String getUcfOrderRequestVch6() {
    return this.ucfOrderRequestVch6;
  }

  public void setUcfOrderRequestVch6(String ucfOrderRequestVch6) {
    this.ucfOrderRequestVch6 = ucfOrderRequestVch6;
  }

  public String getUcfOrderRequestVch7() {
    return this.ucfOrderRequestVch7;
  }

  public void setUcfOrderRequestVch7(String ucfOrderRequestVch7) {
    this.ucfOrderRequestVch7 = ucfOrderRequestVch7;
  }

  public String getUcfOrderRequestVch8() {
    return this.ucfOrderRequestVch8;
  }

  public void setUcfOrderRequestVch8(String ucfOrderRequestVch8) {
    this.ucfOrderRequestVch8 = ucfOrderRequestVch8;
  }

  public String getUcfOrderRequestVch9() {
    return this.ucfOrderRequestVch9;
  }

  public void setUcfOrderRequestVch9(String ucfOrderRequestVch9) {
    this.ucfOrderRequestVch9 = ucfOrderRequestVch9;
  }

  public String getUcfOrderRequestVch10() {
    return this.ucfOrderRequestVch10;
  }

  public void setUcfOrderRequestVch10(String ucfOrderRequestVch10) {
    this.ucfOrderRequestVch10 = ucfOrderRequestVch10;
  }

  public String getUcfOrderRequestVch11() {
    return this.ucfOrderRequestVch11;
  }

  public void setUcfOrderRequestVch11(String ucfOrderRequestVch11) {
    this.ucfOrderRequestVch11 = ucfOrderRequestVch11;
  }

  public String getUcfOrderRequestVch12() {
    return this.ucfOrderRequestVch12;
  }

  public void setUcfOrderRequestVch12(String ucfOrderRequestVch12) {
    this.ucfOrderRequestVch12 = ucfOrderRequestVch12;
  }

  public String getUcfOrderRequestVch13() {
    return this.ucfOrderRequestVch13;
  }

  public void setUcfOrderRequestVch13(String ucfOrderRequestVch13) {
    this.ucfOrderRequestVch13 = ucfOrderRequestVch13;
  }

  public String getUcfOrderRequestVch14() {
    return this.ucfOrderRequestVch14;
  }

  public void setUcfOrderRequestVch14(String ucfOrderRequestVch14) {
    this.ucfOrderRequestVch14 = ucfOrderRequestVch14;
  }

  public String getUcfOrderRequestVch15() {
    return this.ucfOrderRequestVch15;
  }

  public void setUcfOrderRequestVch15(String ucfOrderRequestVch15) {
    this.ucfOrderRequestVch15 = ucfOrderRequestVch15;
  }

  public BigDecimal getUcfOrderRequestNum1() {
    return this.ucfOrderRequestNum1;
  }

  public void setUcfOrderRequestNum1(BigDecimal ucfOrderRequestNum1) {
    this.ucfOrderRequestNum1 = ucfOrderRequestNum1;
  }

  public BigDecimal getUcfOrderRequestNum2() {
    return this.ucfOrderRequestNum2;
  }

  public void setUcfOrderRequestNum2(BigDecimal ucfOrderRequestNum2) {
    this.ucfOrderRequestNum2 = ucfOrderRequestNum2;
  }

  public BigDecimal getUcfOrderRequestNum3() {
    return this.ucfOrderRequestNum3;
  }

  public void setUcfOrderRequestNum3(BigDecimal ucfOrderRequestNum3) {
    this.ucfOrderRequestNum3 = ucfOrderRequestNum3;
  }

  public BigDecimal getUcfOrderRequestNum4() {
    return this.ucfOrderRequestNum4;
  }

  public void setUcfOrderRequestNum4(BigDecimal ucfOrderRequestNum4) {
    this.ucfOrderRequestNum4 = ucfOrderRequestNum4;
  }

  public BigDecimal getUcfOrderRequestNum5() {
    return this.ucfOrderRequestNum5;
  }

  public void setUcfOrderRequestNum5(BigDecimal ucfOrderRequestNum5) {
    this.ucfOrderRequestNum5 = ucfOrderRequestNum5;
  }

  public Date getUcfOrderRequestDate1() {
    // Returns the stored Date itself, not a copy.
    return this.ucfOrderRequestDate1;
  }

  public void setUcfOrderRequestDate1(Date ucfOrderRequestDate1) {
    this.ucfOrderRequestDate1 = ucfOrderRequestDate1;
  }

  public Date getUcfOrderRequestDate2() {
    return this.ucfOrderRequestDate2;
  }

  public void setUcfOrderRequestDate2(Date ucfOrderRequestDate2) {
    this.ucfOrderRequestDate2 = ucfOrderRequestDate2;
  }

  public Date getUcfOrderRequestDate3() {
    return this.ucfOrderRequestDate3;
  }

  public void setUcfOrderRequestDate3(Date ucfOrderRequestDate3) {
    this.ucfOrderRequestDate3 = ucfOrderRequestDate3;
  }

  public Date getUcfOrderRequestDate4() {
    return this.ucfOrderRequestDate4;
  }

  public void setUcfOrderRequestDate4(Date ucfOrderRequestDate4) {
    this.ucfOrderRequestDate4 = ucfOrderRequestDate4;
  }

  public Date getUcfOrderRequestDate5() {
    return this.ucfOrderRequestDate5;
  }

  public void setUcfOrderRequestDate5(Date ucfOrderRequestDate5) {
    this.ucfOrderRequestDate5 = ucfOrderRequestDate5;
  }

  public Character getUcfOrderRequestFlag1() {
    // Returns the boxed value; assigning it to a char unboxes it and throws NullPointerException
    // when the flag was never set.
    return this.ucfOrderRequestFlag1;
  }

  public void setUcfOrderRequestFlag1(Character ucfOrderRequestFlag1) {
    this.ucfOrderRequestFlag1 = ucfOrderRequestFlag1;
  }

  public Character getUcfOrderRequestFlag2() {
    return this.ucfOrderRequestFlag2;
  }

  public void setUcfOrderRequestFlag2(Character ucfOrderRequestFlag2) {
    this.ucfOrderRequestFlag2 = ucfOrderRequestFlag2;
  }

  public Character getUcfOrderRequestFlag3() {
    return this.ucfOrderRequestFlag3;
  }

  public void setUcfOrderRequestFlag3(Character ucfOrderRequestFlag3) {
    this.ucfOrderRequestFlag3 = ucfOrderRequestFlag3;
  }

  public Character getUcfOrderRequestFlag4() {
    return this.ucfOrderRequestFlag4;
  }

  public void setUcfOrderRequestFlag4(Character ucfOrderRequestFlag4) {
    this.ucfOrderRequestFlag4 = ucfOrderRequestFlag4;
  }

  public Character getUcfOrderRequestFlag5() {
    return this.ucfOrderRequestFlag5;
  }

  public void setUcfOrderRequestFlag5(Character ucfOrderRequestFlag5) {
    this.ucfOrderRequestFlag5 = ucfOrderRequestFlag5;
  }

  public String getUcfOrderRequestVch2551() {
    return this.ucfOrderRequestVch2551;
  }

  public void setUcfOrderRequestVch2551(String ucfOrderRequestVch2551) {
    // Stores the string with no length check, whatever the number in the field name.
    this.ucfOrderRequestVch2551 = ucfOrderRequestVch2551;
  }

  public String getUcfOrderRequestVch2552() {
    return this.ucfOrderRequestVch2552;
  }

  public void setUcfOrderRequestVch2552(String ucfOrderRequestVch2552) {
    this.ucfOrderRequestVch2552 = ucfOrderRequestVch2552;
  }

  public String getUcfOrderRequestVch2553() {
    return this.ucfOrderRequestVch2553;
  }

  public void setUcfOrderRequestVch2553(String ucfOrderRequestVch2553) {
    this.ucfOrderRequestVch2553 = ucfOrderRequestVch2553;
  }

  public String getUcfOrderRequestVch40001() {
    return this.ucfOrderRequestVch40001;
  }

  public void setUcfOrderRequestVch40001(String ucfOrderRequestVch40001) {
    this.ucfOrderRequestVch40001 = ucfOrderRequestVch40001;
  }

  public String getUcfOrderRequestVch40002() {
    return this.ucfOrderRequestVch40002;
  }

  public void setUcfOrderRequestVch40002(String ucfOrderRequestVch40002) {
    this.ucfOrderRequestVch40002 = ucfOrderRequestVch40002;
  }

  public String getAsgndWorkLoc() {
    return this.asgndWorkLoc;
  }

  public void setAsgndWorkLoc(String asgndWorkLoc) {
    this.asgndWorkLoc = asgndWorkLoc;
  }

  public String getAliasPartNo() {
    return this.aliasPartNo;
  }

  public void setAliasPartNo(String aliasPartNo) {
    this.aliasPartNo = aliasPartNo;
  }

  public String getAliasPartChg() {
    return this.aliasPartChg;
  }

  public void setAliasPartChg(String aliasPartChg) {
    this.aliasPartChg = aliasPartChg;
  }

  public String getPartNo()
  {
      return partNo;
  }

  public void setPartNo(String partNo)
  {
      this.partNo = partNo;
  }

  public String getPartChg()
  {
      return partChg;
  }

  public void setPartChg(String partChg)
  {
      this.partChg = partChg;
  }

  public String getErpOrderType()
  {
      return erpOrderType;
  }

  public void setErpOrderType(String erpOrderType)
  {
      this.erpOrderType = erpOrderType;
  }

    public String getBomCompConfigList() {
        // Returns null for any instance whose setter was not called, because no constructor
        // assigns this field.
        return this.bomCompConfigList;
    }

    public void setBomCompConfigList(String bomCompConfigList) {
        // This setter is the only way the field gets a value.
        this.bomCompConfigList = bomCompConfigList;
    }

    public String getErpRoutingId()
    {
        // Null unless setErpRoutingId was called, since neither constructor takes this value.
        return erpRoutingId;
    }

    public void setErpRoutingId(String erpRoutingId)
    {
        this.erpRoutingId = erpRoutingId;
    }

    public String getEndUnitNo()
    {
        return endUnitNo;
    }

    public void setEndUnitNo(String endUnitNo)
    {
        this.endUnitNo = endUnitNo;
    }

    public Date getEffectiveStartDate()
    {
        // Returns the stored Date reference; it is null unless setEffectiveStartDate was called,
        // because neither constructor takes this value.
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(Date effectiveStartDate)
    {
        this.effectiveStartDate = effectiveStartDate;
    }
}
