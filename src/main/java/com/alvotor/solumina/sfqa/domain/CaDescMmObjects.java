/*
 * Holds one link between a CaDesc and an MmObject, keyed by a CaDescMmObjectsId that pairs caId
 * with objectDatColId, along with refId, blockId, the audit user, time and last action, rtfLinkId
 * and a fixed set of ucf text, number, date and flag slots. An instance can start empty and be
 * filled through setters, or come from one of two constructors: one fills a core subset and the
 * other fills every field but rtfLinkId. No method checks or derives anything, since each accessor
 * reads or writes exactly one field. Any rule on which fields must be set therefore lives in the
 * code that uses this class.
 */
package com.alvotor.solumina.sfqa.domain;

import com.alvotor.solumina.sfcore.domain.MmObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality here is object identity, because no equals or hashCode is declared; code that must
 * compare two links by key should compare their getId() values, whose class defines value equality
 * over caId and objectDatColId.
 */
public class CaDescMmObjects
implements Serializable {
  /**
   * The key object is held by reference, so changing its caId or objectDatColId through its own
   * setters changes this link's key in place.
   */
  private CaDescMmObjectsId id;
  /**
   * The CaDesc and MmObject ends are set independently of id, and nothing here makes id agree with
   * them, so a caller that changes one must set the matching others itself.
   */
  private CaDesc            caDesc;
  private MmObject          mmObject;
  private String            refId;
  private String            blockId;
  /**
   * Both constructors set this audit group of user, time and last action, so even a minimal
   * instance carries them.
   */
  private String            updtUserid;
  private Date              timeStamp;
  private String            lastAction;
  /**
   * The ucf slots come in fixed groups: five text slots Vch1 to Vch5, three BigDecimal, two Date,
   * three Character, and two more text slots Vch2551 and Vch2552; each stays null until a
   * constructor or setter fills it.
   */
  private String            ucfCaDescMmObjVch1;
  private String            ucfCaDescMmObjVch2;
  private String            ucfCaDescMmObjVch3;
  private String            ucfCaDescMmObjVch4;
  private String            ucfCaDescMmObjVch5;
  private BigDecimal        ucfCaDescMmObjNum1;
  private BigDecimal        ucfCaDescMmObjNum2;
  private BigDecimal        ucfCaDescMmObjNum3;
  private Date              ucfCaDescMmObjDate1;
  private Date              ucfCaDescMmObjDate2;
  private Character         ucfCaDescMmObjFlag1;
  private Character         ucfCaDescMmObjFlag2;
  private Character         ucfCaDescMmObjFlag3;
  private String            ucfCaDescMmObjVch2551;
  private String            ucfCaDescMmObjVch2552;
  /**
   * Neither constructor sets rtfLinkId, so it stays null unless setRtfLinkId is called after
   * construction.
   */
  private String            rtfLinkId;

  /**
   * Leaves every field null; all values then arrive through the setters.
   */
  public CaDescMmObjects() {
  }

  /**
   * Fills the key, both linked objects, refId and the audit group; blockId, rtfLinkId and every
   * ucf slot stay null.
   */
  public CaDescMmObjects(CaDescMmObjectsId id,
                         CaDesc caDesc,
                         MmObject mmObject,
                         String refId,
                         String updtUserid,
                         Date timeStamp,
                         String lastAction) {
    this.id = id;
    this.caDesc = caDesc;
    this.mmObject = mmObject;
    this.refId = refId;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
  }

  /**
   * Takes its arguments in field declaration order; neighbouring String arguments such as refId
   * and blockId, or the five ucf text slots, share a type, so swapping two compiles and silently
   * stores values in the wrong fields.
   */
  public CaDescMmObjects(CaDescMmObjectsId id,
                         CaDesc caDesc,
                         MmObject mmObject,
                         String refId,
                         String blockId,
                         String updtUserid,
                         Date timeStamp,
                         String lastAction,
                         String ucfCaDescMmObjVch1,
                         String ucfCaDescMmObjVch2,
                         String ucfCaDescMmObjVch3,
                         String ucfCaDescMmObjVch4,
                         String ucfCaDescMmObjVch5,
                         BigDecimal ucfCaDescMmObjNum1,
                         BigDecimal ucfCaDescMmObjNum2,
                         BigDecimal ucfCaDescMmObjNum3,
                         Date ucfCaDescMmObjDate1,
                         Date ucfCaDescMmObjDate2,
                         Character ucfCaDescMmObjFlag1,
                         Character ucfCaDescMmObjFlag2,
                         Character ucfCaDescMmObjFlag3,
                         String ucfCaDescMmObjVch2551,
                         String ucfCaDescMmObjVch2552) {
    this.id = id;
    this.caDesc = caDesc;
    this.mmObject = mmObject;
    this.refId = refId;
    this.blockId = blockId;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.lastAction = lastAction;
    this.ucfCaDescMmObjVch1 = ucfCaDescMmObjVch1;
    this.ucfCaDescMmObjVch2 = ucfCaDescMmObjVch2;
    this.ucfCaDescMmObjVch3 = ucfCaDescMmObjVch3;
    this.ucfCaDescMmObjVch4 = ucfCaDescMmObjVch4;
    this.ucfCaDescMmObjVch5 = ucfCaDescMmObjVch5;
    this.ucfCaDescMmObjNum1 = ucfCaDescMmObjNum1;
    this.ucfCaDescMmObjNum2 = ucfCaDescMmObjNum2;
    this.ucfCaDescMmObjNum3 = ucfCaDescMmObjNum3;
    this.ucfCaDescMmObjDate1 = ucfCaDescMmObjDate1;
    this.ucfCaDescMmObjDate2 = ucfCaDescMmObjDate2;
    this.ucfCaDescMmObjFlag1 = ucfCaDescMmObjFlag1;
    this.ucfCaDescMmObjFlag2 = ucfCaDescMmObjFlag2;
    this.ucfCaDescMmObjFlag3 = ucfCaDescMmObjFlag3;
    this.ucfCaDescMmObjVch2551 = ucfCaDescMmObjVch2551;
    this.ucfCaDescMmObjVch2552 = ucfCaDescMmObjVch2552;
  }

  /**
   * Returns the stored key object itself rather than a copy, so changes made through it affect
   * this link.
   */
  public CaDescMmObjectsId getId() {
    return this.id;
  }

  public void setId(CaDescMmObjectsId id) {
    this.id = id;
  }

  public CaDesc getCaDesc() {
    return this.caDesc;
  }

  public void setCaDesc(CaDesc caDesc) {
    this.caDesc = caDesc;
  }

  public MmObject getMmObject() {
    return this.mmObject;
  }

  public void setMmObject(MmObject mmObject) {
    this.mmObject = mmObject;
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

  /**
   * The Date is stored and returned as the same instance, so changing it through a passed or
   * returned reference also changes this object's timestamp.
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

  public String getUcfCaDescMmObjVch1() {
    return this.ucfCaDescMmObjVch1;
  }

  public void setUcfCaDescMmObjVch1(String ucfCaDescMmObjVch1) {
    this.ucfCaDescMmObjVch1 = ucfCaDescMmObjVch1;
  }

  public String getUcfCaDescMmObjVch2() {
    return this.ucfCaDescMmObjVch2;
  }

  public void setUcfCaDescMmObjVch2(String ucfCaDescMmObjVch2) {
    this.ucfCaDescMmObjVch2 = ucfCaDescMmObjVch2;
  }

  public String getUcfCaDescMmObjVch3() {
    return this.ucfCaDescMmObjVch3;
  }

  public void setUcfCaDescMmObjVch3(String ucfCaDescMmObjVch3) {
    this.ucfCaDescMmObjVch3 = ucfCaDescMmObjVch3;
  }

  public String getUcfCaDescMmObjVch4() {
    return this.ucfCaDescMmObjVch4;
  }

  public void setUcfCaDescMmObjVch4(String ucfCaDescMmObjVch4) {
    this.ucfCaDescMmObjVch4 = ucfCaDescMmObjVch4;
  }

  public String getUcfCaDescMmObjVch5() {
    return this.ucfCaDescMmObjVch5;
  }

  public void setUcfCaDescMmObjVch5(String ucfCaDescMmObjVch5) {
    this.ucfCaDescMmObjVch5 = ucfCaDescMmObjVch5;
  }

  /**
   * BigDecimal values are immutable, so sharing the stored instance with callers cannot alter it,
   * unlike the Date slots.
   */
  public BigDecimal getUcfCaDescMmObjNum1() {
    return this.ucfCaDescMmObjNum1;
  }

  public void setUcfCaDescMmObjNum1(BigDecimal ucfCaDescMmObjNum1) {
    this.ucfCaDescMmObjNum1 = ucfCaDescMmObjNum1;
  }

  public BigDecimal getUcfCaDescMmObjNum2() {
    return this.ucfCaDescMmObjNum2;
  }

  public void setUcfCaDescMmObjNum2(BigDecimal ucfCaDescMmObjNum2) {
    this.ucfCaDescMmObjNum2 = ucfCaDescMmObjNum2;
  }

  public BigDecimal getUcfCaDescMmObjNum3() {
    return this.ucfCaDescMmObjNum3;
  }

  public void setUcfCaDescMmObjNum3(BigDecimal ucfCaDescMmObjNum3) {
    this.ucfCaDescMmObjNum3 = ucfCaDescMmObjNum3;
  }

  public Date getUcfCaDescMmObjDate1() {
    return this.ucfCaDescMmObjDate1;
  }

  /**
   * Like timeStamp, the date slots keep the caller's Date instance rather than a copy.
   */
  public void setUcfCaDescMmObjDate1(Date ucfCaDescMmObjDate1) {
    this.ucfCaDescMmObjDate1 = ucfCaDescMmObjDate1;
  }

  public Date getUcfCaDescMmObjDate2() {
    return this.ucfCaDescMmObjDate2;
  }

  public void setUcfCaDescMmObjDate2(Date ucfCaDescMmObjDate2) {
    this.ucfCaDescMmObjDate2 = ucfCaDescMmObjDate2;
  }

  /**
   * Flags are boxed Character values, so null is possible and distinct from every character;
   * unboxing a null flag into a char throws NullPointerException.
   */
  public Character getUcfCaDescMmObjFlag1() {
    return this.ucfCaDescMmObjFlag1;
  }

  public void setUcfCaDescMmObjFlag1(Character ucfCaDescMmObjFlag1) {
    this.ucfCaDescMmObjFlag1 = ucfCaDescMmObjFlag1;
  }

  public Character getUcfCaDescMmObjFlag2() {
    return this.ucfCaDescMmObjFlag2;
  }

  public void setUcfCaDescMmObjFlag2(Character ucfCaDescMmObjFlag2) {
    this.ucfCaDescMmObjFlag2 = ucfCaDescMmObjFlag2;
  }

  public Character getUcfCaDescMmObjFlag3() {
    return this.ucfCaDescMmObjFlag3;
  }

  public void setUcfCaDescMmObjFlag3(Character ucfCaDescMmObjFlag3) {
    this.ucfCaDescMmObjFlag3 = ucfCaDescMmObjFlag3;
  }

  public String getUcfCaDescMmObjVch2551() {
    return this.ucfCaDescMmObjVch2551;
  }

  /**
   * No length or content check is made on any text slot; the value is stored exactly as given,
   * null included.
   */
  public void setUcfCaDescMmObjVch2551(String ucfCaDescMmObjVch2551) {
    this.ucfCaDescMmObjVch2551 = ucfCaDescMmObjVch2551;
  }

  public String getUcfCaDescMmObjVch2552() {
    return this.ucfCaDescMmObjVch2552;
  }

  public void setUcfCaDescMmObjVch2552(String ucfCaDescMmObjVch2552) {
    this.ucfCaDescMmObjVch2552 = ucfCaDescMmObjVch2552;
  }

  public String getRtfLinkId() {
    return this.rtfLinkId;
  }

  /**
   * This setter is the only way rtfLinkId gets a value.
   */
  public void setRtfLinkId(String rtfLinkId) {
    this.rtfLinkId = rtfLinkId;
  }

}
