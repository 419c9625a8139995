/*
 * Holds one record of twenty-five loosely typed values, filled positionally through a single
 * constructor and read or changed afterwards through matching getter and setter pairs. Most values
 * are String, with three Number and two Date slots. No method checks, converts or links the
 * values, so whatever a caller passes, including null, is stored and returned as is. clone gives a
 * field-by-field copy whose references point at the same String, Number and Date objects as the
 * source, which matters for the mutable Date values.
 */
package com.alvotor.solumina.type.impl;

import java.util.Date;

/**
 * Implementing Cloneable is what lets Object.clone in clone below copy the instance instead of
 * throwing CloneNotSupportedException. Every field is package-private, so classes in the same
 * package can read or write them directly and skip the setters.
 */
public class PlanTextMMObjects implements Cloneable {
  
  /**
   * As the only declared constructor, this removes Java's implicit no-argument constructor, so
   * every instance needs all twenty-five arguments in this order. Many neighbouring parameters
   * share the type String, so swapping two of them still compiles and silently stores values in
   * the wrong fields.
   */
  public PlanTextMMObjects(String objectId,
                           String objectDatColId,
                           String refId,
                           String altId,
                           String blockId,
                           String textType,
                           String ucfSfplPlanTextMmObjVch1,
                           String ucfSfplPlanTextMmObjVch2,
                           String ucfSfplPlanTextMmObjVch3,
                           String ucfSfplPlanTextMmObjVch4,
                           String ucfSfplPlanTextMmObjVch5,
                           Number ucfSfplPlanTextMmObjNum1,
                           Number ucfSfplPlanTextMmObjNum2,
                           Number ucfSfplPlanTextMmObjNum3,
                           Date ucfSfplPlanTextMmObjDate1,
                           Date ucfSfplPlanTextMmObjDate2,
                           String ucfSfplPlanTextMmObjFlag1,
                           String ucfSfplPlanTextMmObjFlag2,
                           String ucfSfplPlanTextMmObjFlag3,
                           String ucfSfplPlanTextMmObjVch2551,
                           String ucfSfplPlanTextMmObjVch2552,
                           String sourceId,
                           String sourceType,
                           String origObjectId,
                           String rtfLinkId) {
    // These assignments run after the field initializers' null defaults, so each argument, null
    // included, replaces that default; nothing here validates or copies the value.
    this.objectId = objectId;
    this.objectDatColId = objectDatColId;
    this.refId = refId;
    this.altId = altId;
    this.blockId = blockId;
    this.textType = textType;
    this.ucfSfplPlanTextMmObjVch1 = ucfSfplPlanTextMmObjVch1;
    this.ucfSfplPlanTextMmObjVch2 = ucfSfplPlanTextMmObjVch2;
    this.ucfSfplPlanTextMmObjVch3 = ucfSfplPlanTextMmObjVch3;
    this.ucfSfplPlanTextMmObjVch4 = ucfSfplPlanTextMmObjVch4;
    this.ucfSfplPlanTextMmObjVch5 = ucfSfplPlanTextMmObjVch5;
    this.ucfSfplPlanTextMmObjNum1 = ucfSfplPlanTextMmObjNum1;
    this.ucfSfplPlanTextMmObjNum2 = ucfSfplPlanTextMmObjNum2;
    this.ucfSfplPlanTextMmObjNum3 = ucfSfplPlanTextMmObjNum3;
    this.ucfSfplPlanTextMmObjDate1 = ucfSfplPlanTextMmObjDate1;
    this.ucfSfplPlanTextMmObjDate2 = ucfSfplPlanTextMmObjDate2;
    this.ucfSfplPlanTextMmObjFlag1 = ucfSfplPlanTextMmObjFlag1;
    this.ucfSfplPlanTextMmObjFlag2 = ucfSfplPlanTextMmObjFlag2;
    this.ucfSfplPlanTextMmObjFlag3 = ucfSfplPlanTextMmObjFlag3;
    this.ucfSfplPlanTextMmObjVch2551 = ucfSfplPlanTextMmObjVch2551;
    this.ucfSfplPlanTextMmObjVch2552 = ucfSfplPlanTextMmObjVch2552;
    this.sourceId = sourceId;
    this.sourceType = sourceType;
    this.origObjectId = origObjectId;
    this.rtfLinkId = rtfLinkId;
  }

  @Override
  public Object clone() {
    // super.clone allocates a new object of the runtime class and copies each field's reference,
    // so a subclass instance gets an instance of its own type back; callers must cast the Object
    // result.
    try {
      // Shallow copy
      PlanTextMMObjects planTextMMObjectsClone = (PlanTextMMObjects)super.clone();
      return planTextMMObjectsClone;
    } catch (CloneNotSupportedException e) {
      // We should never get here because this class supports cloning
      throw new InternalError(e.toString());
    }
  }
  
  /**
   * Each field starts as null and stays null unless the constructor or a setter supplies a value;
   * getters return it without substitution, so callers must handle null themselves.
   */
  String objectId = null;
  public String getObjectId() { return objectId; }
  public void setObjectId(String objectId) { this.objectId = objectId; }

  String objectDatColId = null;
  public String getObjectDatColId() { return objectDatColId; }
  public void setObjectDatColId(String objectDatColId) { this.objectDatColId = objectDatColId; }

  String refId = null;
  public String getRefId() { return refId; }
  public void setRefId(String refId) { this.refId = refId; }

  String altId = null;
  public String getAltId() { return altId; }
  public void setAltId(String altId) { this.altId = altId; }

  String blockId = null;
  public String getBlockId() { return blockId; }
  public void setBlockId(String blockId) { this.blockId = blockId; }

  String textType = null;
  public String getTextType() { return textType; }
  public void setTextType(String textType) { this.textType = textType; }

  String ucfSfplPlanTextMmObjVch1 = null;
  public String getUcfSfplPlanTextMmObjVch1() { return ucfSfplPlanTextMmObjVch1; }
  public void setUcfSfplPlanTextMmObjVch1(String ucfSfplPlanTextMmObjVch1) { this.ucfSfplPlanTextMmObjVch1 = ucfSfplPlanTextMmObjVch1; }

  String ucfSfplPlanTextMmObjVch2 = null;
  public String getUcfSfplPlanTextMmObjVch2() { return ucfSfplPlanTextMmObjVch2; }
  public void setUcfSfplPlanTextMmObjVch2(String ucfSfplPlanTextMmObjVch2) { this.ucfSfplPlanTextMmObjVch2 = ucfSfplPlanTextMmObjVch2; }

  String ucfSfplPlanTextMmObjVch3 = null;
  public String getUcfSfplPlanTextMmObjVch3() { return ucfSfplPlanTextMmObjVch3; }
  public void setUcfSfplPlanTextMmObjVch3(String ucfSfplPlanTextMmObjVch3) { this.ucfSfplPlanTextMmObjVch3 = ucfSfplPlanTextMmObjVch3; }

  String ucfSfplPlanTextMmObjVch4 = null;
  public String getUcfSfplPlanTextMmObjVch4() { return ucfSfplPlanTextMmObjVch4; }
  public void setUcfSfplPlanTextMmObjVch4(String ucfSfplPlanTextMmObjVch4) { this.ucfSfplPlanTextMmObjVch4 = ucfSfplPlanTextMmObjVch4; }

  String ucfSfplPlanTextMmObjVch5 = null;
  public String getUcfSfplPlanTextMmObjVch5() { return ucfSfplPlanTextMmObjVch5; }
  public void setUcfSfplPlanTextMmObjVch5(String ucfSfplPlanTextMmObjVch5) { this.ucfSfplPlanTextMmObjVch5 = ucfSfplPlanTextMmObjVch5; }
  
  /**
   * Number slots accept any Number subclass, so a caller can get back an Integer, Long, BigDecimal
   * or other type and should convert with methods like intValue or doubleValue rather than cast to
   * one subclass.
   */
  Number ucfSfplPlanTextMmObjNum1 = null;
  public Number getUcfSfplPlanTextMmObjNum1() { return ucfSfplPlanTextMmObjNum1; }
  public void setUcfSfplPlanTextMmObjNum1(Number ucfSfplPlanTextMmObjNum1) { this.ucfSfplPlanTextMmObjNum1 = ucfSfplPlanTextMmObjNum1; }

  Number ucfSfplPlanTextMmObjNum2 = null;
  public Number getUcfSfplPlanTextMmObjNum2() { return ucfSfplPlanTextMmObjNum2; }
  public void setUcfSfplPlanTextMmObjNum2(Number ucfSfplPlanTextMmObjNum2) { this.ucfSfplPlanTextMmObjNum2 = ucfSfplPlanTextMmObjNum2; }

  Number ucfSfplPlanTextMmObjNum3 = null;
  public Number getUcfSfplPlanTextMmObjNum3() { return ucfSfplPlanTextMmObjNum3; }
  public void setUcfSfplPlanTextMmObjNum3(Number ucfSfplPlanTextMmObjNum3) { this.ucfSfplPlanTextMmObjNum3 = ucfSfplPlanTextMmObjNum3; }

  /**
   * Date objects are mutable, and the getter and setter pass the same reference through, so
   * changing a returned Date, or one held by a clone, changes the value this instance reports as
   * well.
   */
  Date ucfSfplPlanTextMmObjDate1 = null;
  public Date getUcfSfplPlanTextMmObjDate1() { return ucfSfplPlanTextMmObjDate1; }
  public void setUcfSfplPlanTextMmObjDate1(Date ucfSfplPlanTextMmObjDate1) { this.ucfSfplPlanTextMmObjDate1 = ucfSfplPlanTextMmObjDate1; }

  Date ucfSfplPlanTextMmObjDate2 = null;
  public Date getUcfSfplPlanTextMmObjDate2() { return ucfSfplPlanTextMmObjDate2; }
  public void setUcfSfplPlanTextMmObjDate2(Date ucfSfplPlanTextMmObjDate2) { this.ucfSfplPlanTextMmObjDate2 = ucfSfplPlanTextMmObjDate2; }

  /**
   * The flag slots are plain Strings with no restriction on length or content; no code here maps
   * them to a boolean.
   */
  String ucfSfplPlanTextMmObjFlag1 = null;
  public String getUcfSfplPlanTextMmObjFlag1() { return ucfSfplPlanTextMmObjFlag1; }
  public void setUcfSfplPlanTextMmObjFlag1(String ucfSfplPlanTextMmObjFlag1) { this.ucfSfplPlanTextMmObjFlag1 = ucfSfplPlanTextMmObjFlag1; }

  String ucfSfplPlanTextMmObjFlag2 = null;
  public String getUcfSfplPlanTextMmObjFlag2() { return ucfSfplPlanTextMmObjFlag2; }
  public void setUcfSfplPlanTextMmObjFlag2(String ucfSfplPlanTextMmObjFlag2) { this.ucfSfplPlanTextMmObjFlag2 = ucfSfplPlanTextMmObjFlag2; }

  String ucfSfplPlanTextMmObjFlag3 = null;
  public String getUcfSfplPlanTextMmObjFlag3() { return ucfSfplPlanTextMmObjFlag3; }
  public void setUcfSfplPlanTextMmObjFlag3(String ucfSfplPlanTextMmObjFlag3) { this.ucfSfplPlanTextMmObjFlag3 = ucfSfplPlanTextMmObjFlag3; }

  String ucfSfplPlanTextMmObjVch2551 = null;
  public String getUcfSfplPlanTextMmObjVch2551() { return ucfSfplPlanTextMmObjVch2551; }
  public void setUcfSfplPlanTextMmObjVch2551(String ucfSfplPlanTextMmObjVch2551) { this.ucfSfplPlanTextMmObjVch2551 = ucfSfplPlanTextMmObjVch2551; }

  String ucfSfplPlanTextMmObjVch2552 = null;
  public String getUcfSfplPlanTextMmObjVch2552() { return ucfSfplPlanTextMmObjVch2552; }
  public void setUcfSfplPlanTextMmObjVch2552(String ucfSfplPlanTextMmObjVch2552) { this.ucfSfplPlanTextMmObjVch2552 = ucfSfplPlanTextMmObjVch2552; }

  /**
   * sourceId, sourceType and origObjectId are stored independently, and nothing here keeps them
   * consistent with each other or with objectId.
   */
  String sourceId = null;
  public String getSourceId() { return sourceId; }
  public void setSourceId(String sourceId) { this.sourceId = sourceId; }

  String sourceType = null;
  public String getSourceType() { return sourceType; }
  public void setSourceType(String sourceType) { this.sourceType = sourceType; }

  String origObjectId = null;
  public String getOrigObjectId() { return origObjectId; }
  public void setOrigObjectId(String origObjectId) { this.origObjectId = origObjectId; }

  /**
   * rtfLinkId is the last positional constructor argument; as with the other String fields,
   * passing its value in the place of another String compiles without error.
   */
  String rtfLinkId = null;
  public String getRtfLinkId() { return rtfLinkId; }
  public void setRtfLinkId(String rtfLinkId) { this.rtfLinkId = rtfLinkId; }
}
