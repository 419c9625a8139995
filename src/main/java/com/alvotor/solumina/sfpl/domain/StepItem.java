/*
 * Holds the data of one step item as a mutable, serializable bean: a key object, links to an item,
 * a step description and a UID entry, plus flags, quantities, part and BOM references, effectivity
 * values and numbered user fields. Every field starts as null until a setter or the
 * eleven-argument constructor assigns it. No method derives, validates or cross-checks one field
 * against another, so keeping related fields consistent is left to callers. Getters and setters
 * pass references straight through, so Date values and linked objects are shared with callers
 * rather than copied. No order of calls is required.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.UidEntry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no equals or hashCode, so it keeps Object's identity semantics: two instances holding
 * equal ids and field values are still different keys in a HashSet or HashMap unless they are the
 * same object. Because it is Serializable, writing an instance also writes the objects it
 * references, and each of those must itself be serializable or Java serialization throws
 * NotSerializableException.
 */
public class StepItem implements Serializable {
  /**
   * Java serialization compares this constant when reading a stream. Because it is fixed at 1, a
   * stream written before fields were added or removed still loads, and fields absent from the
   * stream come back null.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Key object for the row; nothing here generates or checks it, so it stays null until the
   * constructor or setId assigns one.
   */
  private StepItemId id;
  /**
   * Not a constructor parameter, so only setUidEntry ever fills it; instances built through either
   * constructor hold null here until then.
   */
  private UidEntry uidEntry;
  /**
   * Named item, while the constructor and setter take it as itemDescMasterAll; getItem and setItem
   * are the only accessors for it.
   */
  private ItemDescMasterAll item;
  private StepDesc stepDesc;
  private String refDes;
  private String updtUserid;
  private Date timeStamp;
  private String lastAction;
  /**
   * The flags are Boolean wrappers, so each has three states: true, false or null, with null as
   * the default. Assigning a null flag to a primitive boolean unboxes it and throws
   * NullPointerException, so callers need a check such as Boolean.TRUE.equals(flag).
   */
  private Boolean overConsumptionFlag;
  private Boolean crossOrderFlag;
  /**
   * Held as free text, unlike the Boolean flags around it; no value is converted or limited here.
   */
  private String orientationFlag;
  private Boolean optionalFlag;
  private Boolean suspectFlag;
  private Boolean trackableFlag;
  /**
   * For quantity checks, compare with compareTo rather than equals, because BigDecimal.equals also
   * compares scale: new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo
   * returns 0.
   */
  private BigDecimal itemQty;
  private String partAction;
  private Boolean serialFlag;
  private Boolean lotFlag;
  private Boolean spoolFlag;
  private Boolean expFlag;
  private Boolean optDc1Flag;
  private Boolean optDc2Flag;
  private Boolean optDc3Flag;
  private Boolean optDc4Flag;
  private Boolean uidItemFlag;
  private String refId;
  private String blockId;
  private String uom;
  /**
   * A Short wrapper that defaults to null; unboxing it to a short before it is set throws
   * NullPointerException.
   */
  private Short refDesPrefRank;
  private String findNo;
  private String itemNotes;
  private String itemCategory;
  private String storeLoc;
  private String unloadingPoint;
  private String externalPlmNo;
  private String externalErpNo;
  private String slideEmbeddedRefId;
  private String slideId;
  private String removeAction;
  private String utilizationRule;
  private String ucfPlanItemVch1;
  private String ucfPlanItemVch2;
  private String ucfPlanItemVch3;
  private String ucfPlanItemVch4;
  private String ucfPlanItemVch5;
  private String ucfPlanItemVch6;
  private String ucfPlanItemVch7;
  private String ucfPlanItemVch8;
  private String ucfPlanItemVch9;
  private String ucfPlanItemVch10;
  private String ucfPlanItemVch11;
  private String ucfPlanItemVch12;
  private String ucfPlanItemVch13;
  private String ucfPlanItemVch14;
  private String ucfPlanItemVch15;
  private BigDecimal ucfPlanItemNum1;
  private BigDecimal ucfPlanItemNum2;
  private BigDecimal ucfPlanItemNum3;
  private BigDecimal ucfPlanItemNum4;
  private BigDecimal ucfPlanItemNum5;
  private Date ucfPlanItemDate1;
  private Date ucfPlanItemDate2;
  private Date ucfPlanItemDate3;
  private Date ucfPlanItemDate4;
  private Date ucfPlanItemDate5;
  /**
   * Each of these holds a single character or null; no particular character is required or
   * checked.
   */
  private Character ucfPlanItemFlag1;
  private Character ucfPlanItemFlag2;
  private Character ucfPlanItemFlag3;
  private Character ucfPlanItemFlag4;
  private Character ucfPlanItemFlag5;
  private String ucfPlanItemVch2551;
  private String ucfPlanItemVch2552;
  private String ucfPlanItemVch2553;
  private String ucfPlanItemVch40001;
  private String ucfPlanItemVch40002;
  private String unitType;
  /**
   * The effectivity bounds exist twice, once as strings and once as Dates. The two forms are set
   * independently, and changing one never updates the other.
   */
  private String effFrom;
  private String effThru;
  private Date effFromDate;
  private Date effThruDate;
  private String securityGroup;
  private String partNo;
  private String partChg;
  private String itemSubtype;
  private String partTitle;
  /**
   * Kept as a String, while most other flag fields are Boolean, so it is passed on as given with
   * no true or false conversion.
   */
  private String standardPartFlag;
  /**
   * Numeric line numbers sort by value through compareTo, so 9 comes before 10.
   */
  private BigDecimal displayLineNo;
  private BigDecimal partLineNo;
  /**
   * Held as a String, so a sort on this field is lexical: "10" comes before "9", unlike the
   * BigDecimal line numbers above.
   */
  private String bomLineNo;
  private String phantomKitPartNo;
  private String replacementPartNo;
  private String replacementPartChg;
  private String bomCompId;
  /**
   * A Character flag like the numbered ones above; null until set.
   */
  private Character authoredFromFlag;


  /**
   * Leaves every field null, including the key and all flags.
   */
  public StepItem() {
    super();
  }

  /**
   * Assigns eleven fields and leaves the rest, uidEntry among them, null. Several neighbouring
   * parameters share a type (three Booleans, and Strings such as orientationFlag and
   * standardPartFlag), so arguments passed in the wrong order still compile and are stored in the
   * wrong fields.
   */
  public StepItem(StepItemId id, ItemDescMasterAll itemDescMasterAll, StepDesc stepDesc, String refDes,
                  String updtUserid, Date timeStamp, Boolean crossOrderFlag,
                  String orientationFlag, Boolean suspectFlag, Boolean uidItemFlag, String standardPartFlag) {
    super();
    this.id = id;
    this.item = itemDescMasterAll;
    this.stepDesc = stepDesc;
    this.refDes = refDes;
    this.updtUserid = updtUserid;
    this.timeStamp = timeStamp;
    this.crossOrderFlag = crossOrderFlag;
    this.orientationFlag = orientationFlag;
    this.suspectFlag = suspectFlag;
    this.uidItemFlag = uidItemFlag;
    this.standardPartFlag = standardPartFlag;
  }

  public StepItemId getId() {
    return this.id;
  }

  /**
   * Stores whatever is passed, null included, with no check.
   */
  public void setId(StepItemId id) {
    this.id = id;
  }

  /**
   * Returns null unless setUidEntry has been called, because neither constructor assigns this
   * field.
   */
  public UidEntry getUidEntry() {
    return uidEntry;
  }

  public void setUidEntry(UidEntry uidEntry) {
    this.uidEntry = uidEntry;
  }

  /**
   * Returns the same object that was last given to the constructor or setItem.
   */
  public ItemDescMasterAll getItem() {
    return this.item;
  }

  public void setItem(ItemDescMasterAll itemDescMasterAll) {
    this.item = itemDescMasterAll;
  }

  public StepDesc getStepDesc() {
    return this.stepDesc;
  }

  public void setStepDesc(StepDesc stepDesc) {
    this.stepDesc = stepDesc;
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
   * Returns the stored Date itself, so a caller that calls setTime on the result changes this
   * item's timestamp too.
   */
  public Date getTimeStamp() {
    return this.timeStamp;
  }

  /**
   * Keeps the caller's Date instance; if the caller later changes that Date, this field shows the
   * change.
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
   * May return null as well as true or false; only setOverConsumptionFlag assigns it, since the
   * constructor does not.
   */
  public Boolean getOverConsumptionFlag() {
    return this.overConsumptionFlag;
  }

  public void setOverConsumptionFlag(Boolean overConsumptionFlag) {
    this.overConsumptionFlag = overConsumptionFlag;
  }

  /**
   * Filled by the constructor or setCrossOrderFlag; null if neither gave a value.
   */
  public Boolean getCrossOrderFlag() {
    return this.crossOrderFlag;
  }

  public void setCrossOrderFlag(Boolean crossOrderFlag) {
    this.crossOrderFlag = crossOrderFlag;
  }

  public String getOrientationFlag() {
    return this.orientationFlag;
  }

  public void setOrientationFlag(String orientationFlag) {
    this.orientationFlag = orientationFlag;
  }

  public Boolean getOptionalFlag() {
    return this.optionalFlag;
  }

  public void setOptionalFlag(Boolean optionalFlag) {
    this.optionalFlag = optionalFlag;
  }

  public Boolean getSuspectFlag() {
    return this.suspectFlag;
  }

  public void setSuspectFlag(Boolean suspectFlag) {
    this.suspectFlag = suspectFlag;
  }

  public Boolean getTrackableFlag() {
    return this.trackableFlag;
  }

  public void setTrackableFlag(Boolean trackableFlag) {
    this.trackableFlag = trackableFlag;
  }

  /**
   * Returns null until setItemQty is called, because neither constructor assigns a quantity.
   */
  public BigDecimal getItemQty() {
    return this.itemQty;
  }

  public void setItemQty(BigDecimal itemQty) {
    this.itemQty = itemQty;
  }

  public String getPartAction() {
    return this.partAction;
  }

  public void setPartAction(String partAction) {
    this.partAction = partAction;
  }

  public Boolean getSerialFlag() {
    return this.serialFlag;
  }

  public void setSerialFlag(Boolean serialFlag) {
    this.serialFlag = serialFlag;
  }

  public Boolean getLotFlag() {
    return this.lotFlag;
  }

  public void setLotFlag(Boolean lotFlag) {
    this.lotFlag = lotFlag;
  }

  public Boolean getSpoolFlag() {
    return this.spoolFlag;
  }

  public void setSpoolFlag(Boolean spoolFlag) {
    this.spoolFlag = spoolFlag;
  }

  public Boolean getExpFlag() {
    return this.expFlag;
  }

  public void setExpFlag(Boolean expFlag) {
    this.expFlag = expFlag;
  }

  public Boolean getOptDc1Flag() {
    return this.optDc1Flag;
  }

  public void setOptDc1Flag(Boolean optDc1Flag) {
    this.optDc1Flag = optDc1Flag;
  }

  public Boolean getOptDc2Flag() {
    return this.optDc2Flag;
  }

  public void setOptDc2Flag(Boolean optDc2Flag) {
    this.optDc2Flag = optDc2Flag;
  }

  public Boolean getOptDc3Flag() {
    return this.optDc3Flag;
  }

  public void setOptDc3Flag(Boolean optDc3Flag) {
    this.optDc3Flag = optDc3Flag;
  }

  public Boolean getOptDc4Flag() {
    return this.optDc4Flag;
  }

  public void setOptDc4Flag(Boolean optDc4Flag) {
    this.optDc4Flag = optDc4Flag;
  }

  /**
   * One of the four Boolean flags the constructor fills, along with crossOrderFlag and
   * suspectFlag; it can still be null if null was passed.
   */
  public Boolean getUidItemFlag() {
    return this.uidItemFlag;
  }

  public void setUidItemFlag(Boolean uidItemFlag) {
    this.uidItemFlag = uidItemFlag;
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

  public String getUom() {
    return this.uom;
  }

  public void setUom(String uom) {
    this.uom = uom;
  }

  /**
   * May return null; callers that need a primitive rank must check first.
   */
  public Short getRefDesPrefRank() {
    return refDesPrefRank;
  }

  public void setRefDesPrefRank(Short refDesPrefRank) {
    this.refDesPrefRank = refDesPrefRank;
  }

  public String getFindNo() {
    return this.findNo;
  }

  public void setFindNo(String findNo) {
    this.findNo = findNo;
  }

  public String getItemNotes() {
    return itemNotes;
  }

  public void setItemNotes(String itemNotes) {
    this.itemNotes = itemNotes;
  }

  public String getItemCategory() {
    return itemCategory;
  }

  public void setItemCategory(String itemCategory) {
    this.itemCategory = itemCategory;
  }

  public String getStoreLoc() {
    return storeLoc;
  }

  public void setStoreLoc(String storeLoc) {
    this.storeLoc = storeLoc;
  }

  public String getUnloadingPoint() {
    return unloadingPoint;
  }

  public void setUnloadingPoint(String unloadingPoint) {
    this.unloadingPoint = unloadingPoint;
  }

  public String getExternalPlmNo() {
    return externalPlmNo;
  }

  public void setExternalPlmNo(String externalPlmNo) {
    this.externalPlmNo = externalPlmNo;
  }

  public String getExternalErpNo() {
    return externalErpNo;
  }

  public void setExternalErpNo(String externalErpNo) {
    this.externalErpNo = externalErpNo;
  }

  public String getSlideEmbeddedRefId() {
    return slideEmbeddedRefId;
  }

  public void setSlideEmbeddedRefId(String slideEmbeddedRefId) {
    this.slideEmbeddedRefId = slideEmbeddedRefId;
  }

  public String getSlideId() {
    return slideId;
  }

  public void setSlideId(String slideId) {
    this.slideId = slideId;
  }

  public String getRemoveAction() {
    return removeAction;
  }

  public void setRemoveAction(String removeAction) {
    this.removeAction = removeAction;
  }

  public String getUtilizationRule() {
    return utilizationRule;
  }

  public void setUtilizationRule(String utilizationRule) {
    this.utilizationRule = utilizationRule;
  }

  /**
   * The numbered text fields are stored and returned without trimming or length checks.
   */
  public String getUcfPlanItemVch1() {
    return ucfPlanItemVch1;
  }

  public void setUcfPlanItemVch1(String ucfPlanItemVch1) {
    this.ucfPlanItemVch1 = ucfPlanItemVch1;
  }

  public String getUcfPlanItemVch2() {
    return ucfPlanItemVch2;
  }

  public void setUcfPlanItemVch2(String ucfPlanItemVch2) {
    this.ucfPlanItemVch2 = ucfPlanItemVch2;
  }

  public String getUcfPlanItemVch3() {
    return ucfPlanItemVch3;
  }

  public void setUcfPlanItemVch3(String ucfPlanItemVch3) {
    this.ucfPlanItemVch3 = ucfPlanItemVch3;
  }

  public String getUcfPlanItemVch4() {
    return ucfPlanItemVch4;
  }

  public void setUcfPlanItemVch4(String ucfPlanItemVch4) {
    this.ucfPlanItemVch4 = ucfPlanItemVch4;
  }

  public String getUcfPlanItemVch5() {
    return ucfPlanItemVch5;
  }

  public void setUcfPlanItemVch5(String ucfPlanItemVch5) {
    this.ucfPlanItemVch5 = ucfPlanItemVch5;
  }

  public String getUcfPlanItemVch6() {
    return ucfPlanItemVch6;
  }

  public void setUcfPlanItemVch6(String ucfPlanItemVch6) {
    this.ucfPlanItemVch6 = ucfPlanItemVch6;
  }

  public String getUcfPlanItemVch7() {
    return ucfPlanItemVch7;
  }

  public void setUcfPlanItemVch7(String ucfPlanItemVch7) {
    this.ucfPlanItemVch7 = ucfPlanItemVch7;
  }

  public String getUcfPlanItemVch8() {
    return ucfPlanItemVch8;
  }

  public void setUcfPlanItemVch8(String ucfPlanItemVch8) {
    this.ucfPlanItemVch8 = ucfPlanItemVch8;
  }

  public String getUcfPlanItemVch9() {
    return ucfPlanItemVch9;
  }

  public void setUcfPlanItemVch9(String ucfPlanItemVch9) {
    this.ucfPlanItemVch9 = ucfPlanItemVch9;
  }

  public String getUcfPlanItemVch10() {
    return ucfPlanItemVch10;
  }

  public void setUcfPlanItemVch10(String ucfPlanItemVch10) {
    this.ucfPlanItemVch10 = ucfPlanItemVch10;
  }

  public String getUcfPlanItemVch11() {
    return ucfPlanItemVch11;
  }

  public void setUcfPlanItemVch11(String ucfPlanItemVch11) {
    this.ucfPlanItemVch11 = ucfPlanItemVch11;
  }

  public String getUcfPlanItemVch12() {
    return ucfPlanItemVch12;
  }

  public void setUcfPlanItemVch12(String ucfPlanItemVch12) {
    this.ucfPlanItemVch12 = ucfPlanItemVch12;
  }

  public String getUcfPlanItemVch13() {
    return ucfPlanItemVch13;
  }

  public void setUcfPlanItemVch13(String ucfPlanItemVch13) {
    this.ucfPlanItemVch13 = ucfPlanItemVch13;
  }

  public String getUcfPlanItemVch14() {
    return ucfPlanItemVch14;
  }

  public void setUcfPlanItemVch14(String ucfPlanItemVch14) {
    this.ucfPlanItemVch14 = ucfPlanItemVch14;
  }

  public String getUcfPlanItemVch15() {
    return ucfPlanItemVch15;
  }

  public void setUcfPlanItemVch15(String ucfPlanItemVch15) {
    this.ucfPlanItemVch15 = ucfPlanItemVch15;
  }

  /**
   * Returns the stored BigDecimal; because BigDecimal is immutable, sharing the reference cannot
   * change this item's value.
   */
  public BigDecimal getUcfPlanItemNum1() {
    return ucfPlanItemNum1;
  }

  public void setUcfPlanItemNum1(BigDecimal ucfPlanItemNum1) {
    this.ucfPlanItemNum1 = ucfPlanItemNum1;
  }

  public BigDecimal getUcfPlanItemNum2() {
    return ucfPlanItemNum2;
  }

  public void setUcfPlanItemNum2(BigDecimal ucfPlanItemNum2) {
    this.ucfPlanItemNum2 = ucfPlanItemNum2;
  }

  public BigDecimal getUcfPlanItemNum3() {
    return ucfPlanItemNum3;
  }

  public void setUcfPlanItemNum3(BigDecimal ucfPlanItemNum3) {
    this.ucfPlanItemNum3 = ucfPlanItemNum3;
  }

  public BigDecimal getUcfPlanItemNum4() {
    return ucfPlanItemNum4;
  }

  public void setUcfPlanItemNum4(BigDecimal ucfPlanItemNum4) {
    this.ucfPlanItemNum4 = ucfPlanItemNum4;
  }

  public BigDecimal getUcfPlanItemNum5() {
    return ucfPlanItemNum5;
  }

  public void setUcfPlanItemNum5(BigDecimal ucfPlanItemNum5) {
    this.ucfPlanItemNum5 = ucfPlanItemNum5;
  }

  /**
   * Returns the stored Date itself; changing the result through setTime changes this item's value
   * too.
   */
  public Date getUcfPlanItemDate1() {
    return ucfPlanItemDate1;
  }

  public void setUcfPlanItemDate1(Date ucfPlanItemDate1) {
    this.ucfPlanItemDate1 = ucfPlanItemDate1;
  }

  public Date getUcfPlanItemDate2() {
    return ucfPlanItemDate2;
  }

  public void setUcfPlanItemDate2(Date ucfPlanItemDate2) {
    this.ucfPlanItemDate2 = ucfPlanItemDate2;
  }

  public Date getUcfPlanItemDate3() {
    return ucfPlanItemDate3;
  }

  public void setUcfPlanItemDate3(Date ucfPlanItemDate3) {
    this.ucfPlanItemDate3 = ucfPlanItemDate3;
  }

  public Date getUcfPlanItemDate4() {
    return ucfPlanItemDate4;
  }

  public void setUcfPlanItemDate4(Date ucfPlanItemDate4) {
    this.ucfPlanItemDate4 = ucfPlanItemDate4;
  }

  public Date getUcfPlanItemDate5() {
    return ucfPlanItemDate5;
  }

  public void setUcfPlanItemDate5(Date ucfPlanItemDate5) {
    this.ucfPlanItemDate5 = ucfPlanItemDate5;
  }

  /**
   * Returns the stored Character or null; no default character is supplied.
   */
  public Character getUcfPlanItemFlag1() {
    return ucfPlanItemFlag1;
  }

  public void setUcfPlanItemFlag1(Character ucfPlanItemFlag1) {
    this.ucfPlanItemFlag1 = ucfPlanItemFlag1;
  }

  public Character getUcfPlanItemFlag2() {
    return ucfPlanItemFlag2;
  }

  public void setUcfPlanItemFlag2(Character ucfPlanItemFlag2) {
    this.ucfPlanItemFlag2 = ucfPlanItemFlag2;
  }

  public Character getUcfPlanItemFlag3() {
    return ucfPlanItemFlag3;
  }

  public void setUcfPlanItemFlag3(Character ucfPlanItemFlag3) {
    this.ucfPlanItemFlag3 = ucfPlanItemFlag3;
  }

  public Character getUcfPlanItemFlag4() {
    return ucfPlanItemFlag4;
  }

  public void setUcfPlanItemFlag4(Character ucfPlanItemFlag4) {
    this.ucfPlanItemFlag4 = ucfPlanItemFlag4;
  }

  public Character getUcfPlanItemFlag5() {
    return ucfPlanItemFlag5;
  }

  public void setUcfPlanItemFlag5(Character ucfPlanItemFlag5) {
    this.ucfPlanItemFlag5 = ucfPlanItemFlag5;
  }

  public String getUcfPlanItemVch2551() {
    return ucfPlanItemVch2551;
  }

  public void setUcfPlanItemVch2551(String ucfPlanItemVch2551) {
    this.ucfPlanItemVch2551 = ucfPlanItemVch2551;
  }

  public String getUcfPlanItemVch2552() {
    return ucfPlanItemVch2552;
  }

  public void setUcfPlanItemVch2552(String ucfPlanItemVch2552) {
    this.ucfPlanItemVch2552 = ucfPlanItemVch2552;
  }

  public String getUcfPlanItemVch2553() {
    return ucfPlanItemVch2553;
  }

  public void setUcfPlanItemVch2553(String ucfPlanItemVch2553) {
    this.ucfPlanItemVch2553 = ucfPlanItemVch2553;
  }

  public String getUcfPlanItemVch40001() {
    return ucfPlanItemVch40001;
  }

  public void setUcfPlanItemVch40001(String ucfPlanItemVch40001) {
    this.ucfPlanItemVch40001 = ucfPlanItemVch40001;
  }

  public String getUcfPlanItemVch40002() {
    return ucfPlanItemVch40002;
  }

  public void setUcfPlanItemVch40002(String ucfPlanItemVch40002) {
    this.ucfPlanItemVch40002 = ucfPlanItemVch40002;
  }

  public String getUnitType() {
    return unitType;
  }

  public void setUnitType(String unitType) {
    this.unitType = unitType;
  }

  /**
   * String form of the start bound; it has no link to getEffFromDate.
   */
  public String getEffFrom() {
    return effFrom;
  }

  public void setEffFrom(String effFrom) {
    this.effFrom = effFrom;
  }

  public String getEffThru() {
    return effThru;
  }

  public void setEffThru(String effThru) {
    this.effThru = effThru;
  }

  /**
   * Date form of the start bound, set only through setEffFromDate and shared by reference with
   * callers.
   */
  public Date getEffFromDate() {
    return effFromDate;
  }

  public void setEffFromDate(Date effFromDate) {
    this.effFromDate = effFromDate;
  }

  /**
   * Date form of the end bound; nothing here checks that it falls after effFromDate.
   */
  public Date getEffThruDate() {
    return effThruDate;
  }

  public void setEffThruDate(Date effThruDate) {
    this.effThruDate = effThruDate;
  }

  public String getSecurityGroup() {
    return securityGroup;
  }

  public void setSecurityGroup(String securityGroup) {
    this.securityGroup = securityGroup;
  }

  public String getPartNo() {
    return partNo;
  }

  public void setPartNo(String partNo) {
    this.partNo = partNo;
  }

  public String getPartChg() {
    return partChg;
  }

  public void setPartChg(String partChg) {
    this.partChg = partChg;
  }

  public String getItemSubtype() {
    return itemSubtype;
  }

  public void setItemSubtype(String itemSubtype) {
    this.itemSubtype = itemSubtype;
  }

  public String getPartTitle() {
    return partTitle;
  }

  public void setPartTitle(String partTitle) {
    this.partTitle = partTitle;
  }

  /**
   * Returns the raw String given to the constructor or setter.
   */
  public String getStandardPartFlag() {
    return standardPartFlag;
  }

  public void setStandardPartFlag(String standardPartFlag) {
    this.standardPartFlag = standardPartFlag;
  }

  /**
   * Compare values with compareTo, because equals also checks scale, as with itemQty.
   */
  public BigDecimal getDisplayLineNo() {
    return displayLineNo;
  }

  public void setDisplayLineNo(BigDecimal displayLineNo) {
    this.displayLineNo = displayLineNo;
  }

  public BigDecimal getPartLineNo() {
    return partLineNo;
  }

  public void setPartLineNo(BigDecimal partLineNo) {
    this.partLineNo = partLineNo;
  }

  /**
   * Returns the String as stored; numeric order needs parsing by the caller.
   */
  public String getBomLineNo() {
    return bomLineNo;
  }

  public void setBomLineNo(String bomLineNo) {
    this.bomLineNo = bomLineNo;
  }

  public String getPhantomKitPartNo() {
    return phantomKitPartNo;
  }

  public void setPhantomKitPartNo(String phantomKitPartNo) {
    this.phantomKitPartNo = phantomKitPartNo;
  }

  public String getReplacementPartNo() {
    return replacementPartNo;
  }

  public void setReplacementPartNo(String replacementPartNo) {
    this.replacementPartNo = replacementPartNo;
  }

  public String getReplacementPartChg() {
    return replacementPartChg;
  }

  public void setReplacementPartChg(String replacementPartChg) {
    this.replacementPartChg = replacementPartChg;
  }

  public String getBomCompId() {
    return bomCompId;
  }

  public void setBomCompId(String bomCompId) {
    this.bomCompId = bomCompId;
  }

  /**
   * Returns null until setAuthoredFromFlag is called; neither constructor assigns it.
   */
  public Character getAuthoredFromFlag() {
    return authoredFromFlag;
  }

  public void setAuthoredFromFlag(Character authoredFromFlag) {
    this.authoredFromFlag = authoredFromFlag;
  }

}
