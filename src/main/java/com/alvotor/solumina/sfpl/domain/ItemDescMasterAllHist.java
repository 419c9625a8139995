/*
 * Carries one history row of item description data as a plain mutable bean. Every field is a
 * reference type reached only through a matching getter and setter, with no constructor,
 * validation or derived value, so each field starts null and holds whatever the last setter
 * stored. The class defines no equals or hashCode, so two instances compare by identity even when
 * every field matches, unlike the id classes beside it.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes it, and instances serialized before
 * the change will no longer deserialize.
 */
public class ItemDescMasterAllHist implements Serializable
{
  /**
   * Like every BigDecimal field here, histId goes through BigDecimal.equals, which compares scale
   * as well as value. So 1.0 and 1.00 are unequal there, while compareTo returns 0 for them.
   */
  private BigDecimal histId;
  /**
   * histUserid, histTimeStamp and histAction form one group, and updtUserid, timeStamp and
   * lastAction another. The class never fills one group from the other, so callers must set each
   * group themselves.
   */
  private String histUserid;
  /**
   * Written with the full java.util.Date name, but it is the same type as the imported Date used
   * by the other date fields.
   */
  private java.util.Date histTimeStamp;
  private String histAction;
  private String itemId;
  private String partNo;
  private String partChg;
  private String partTitle;
  private String parentEngPartNo;
  private String parentEngPartChg;
  private String ucfItemVch1;
  private String ucfItemVch2;
  private java.math.BigDecimal ucfItemNum1;
  /**
   * The Character flags are boxed, so null is a further state beside any char value. Unboxing a
   * null one into a char throws NullPointerException.
   */
  private Character ucfItemFlag1;
  /**
   * The Boolean fields allow null as well as TRUE and FALSE. Code that unboxes them, as in if
   * (getPartFlag()), throws NullPointerException when the value was never set.
   */
  private Boolean obsoleteRecordFlag;
  private Boolean partFlag;
  private Boolean standardPartFlag;
  private Date uchartStartDate;
  private String updtUserid;
  /**
   * Stored apart from histTimeStamp; setting either leaves the other untouched.
   */
  private Date timeStamp;
  private String lastAction;
  private String ucfItemVch3;
  private String ucfItemVch4;
  private String ucfItemVch5;
  private String ucfItemVch6;
  private String ucfItemVch7;
  private String ucfItemVch8;
  private String ucfItemVch9;
  private String ucfItemVch10;
  private String ucfItemVch11;
  private String ucfItemVch12;
  private String ucfItemVch13;
  private String ucfItemVch14;
  private String ucfItemVch15;
  private BigDecimal ucfItemNum2;
  private BigDecimal ucfItemNum3;
  private BigDecimal ucfItemNum4;
  private BigDecimal ucfItemNum5;
  private Date ucfItemDate1;
  private Date ucfItemDate2;
  private Date ucfItemDate3;
  private Date ucfItemDate4;
  private Date ucfItemDate5;
  private Character ucfItemFlag2;
  private Character ucfItemFlag3;
  private Character ucfItemFlag4;
  private Character ucfItemFlag5;
  private String externalPlmNo;
  private String externalErpNo;
  private BigDecimal partsListRev;
  private Boolean flightSafetyFlag;
  private Boolean flightEssentialFlag;
  private String sourceInspPlanId;
  private String destInspPlanId;
  private String itemType;
  private String itemSubtype;
  private String securityGroup;
  private String itemStatus;
  private Boolean phantomKitFlag;
  private String mfgInspPlanId;
  private String serialNumGen;
  private String ucfItemVch2551;
  private String ucfItemVch2552;
  private String ucfItemVch2553;
  private String ucfItemVch40001;
  private String ucfItemVch40002;
  /**
   * buyFlag and makeFlag are set independently. Nothing stops both from being TRUE, both FALSE or
   * both null at once.
   */
  private Boolean buyFlag;
  private Boolean makeFlag;
  private BigDecimal avgPurchasePricePerUnit;
  private BigDecimal avgMaterialCostPerUnit;
  private BigDecimal avgLaborCostPerUnit;
  private String priceCostUnit;
  private BigDecimal avgOrderLeadTimeDays;
  private String commodityJurisdiction;
  private String commodityClassification;

  public BigDecimal getHistId() {
    return this.histId;
  }

  public void setHistId(BigDecimal histId) {
    this.histId = histId;
  }

  public String getHistUserid() {
    return this.histUserid;
  }

  public void setHistUserid(String histUserid) {
    this.histUserid = histUserid;
  }

  /**
   * Returns the stored Date itself, not a copy, so a caller that calls setTime on the result
   * changes this object's state too.
   */
  public java.util.Date getHistTimeStamp() {
    return this.histTimeStamp;
  }

  /**
   * Keeps the caller's Date reference, so later changes the caller makes to that Date show through
   * this object. The same holds for every Date setter in the class.
   */
  public void setHistTimeStamp(java.util.Date histTimeStamp) {
    this.histTimeStamp = histTimeStamp;
  }

  public String getHistAction() {
    return this.histAction;
  }

  public void setHistAction(String histAction) {
    this.histAction = histAction;
  }

  public String getItemId() {
    return this.itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public String getPartNo() {
    return this.partNo;
  }

  public void setPartNo(String partNo) {
    this.partNo = partNo;
  }

  public String getPartChg() {
    return this.partChg;
  }

  public void setPartChg(String partChg) {
    this.partChg = partChg;
  }

  public String getPartTitle() {
    return this.partTitle;
  }

  public void setPartTitle(String partTitle) {
    this.partTitle = partTitle;
  }

  public String getParentEngPartNo() {
    return this.parentEngPartNo;
  }

  public void setParentEngPartNo(String parentEngPartNo) {
    this.parentEngPartNo = parentEngPartNo;
  }

  public String getParentEngPartChg() {
    return this.parentEngPartChg;
  }

  public void setParentEngPartChg(String parentEngPartChg) {
    this.parentEngPartChg = parentEngPartChg;
  }

  public String getUcfItemVch1() {
    return this.ucfItemVch1;
  }

  public void setUcfItemVch1(String ucfItemVch1) {
    this.ucfItemVch1 = ucfItemVch1;
  }

  public String getUcfItemVch2() {
    return this.ucfItemVch2;
  }

  public void setUcfItemVch2(String ucfItemVch2) {
    this.ucfItemVch2 = ucfItemVch2;
  }

  public java.math.BigDecimal getUcfItemNum1() {
    return this.ucfItemNum1;
  }

  public void setUcfItemNum1(java.math.BigDecimal ucfItemNum1) {
    this.ucfItemNum1 = ucfItemNum1;
  }

  public Character getUcfItemFlag1() {
    return this.ucfItemFlag1;
  }

  public void setUcfItemFlag1(Character ucfItemFlag1) {
    this.ucfItemFlag1 = ucfItemFlag1;
  }

  /**
   * Returns the boxed value as stored. Null here means the flag was never set or was set to null,
   * which differs from FALSE.
   */
  public Boolean getObsoleteRecordFlag() {
    return this.obsoleteRecordFlag;
  }

  public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
    this.obsoleteRecordFlag = obsoleteRecordFlag;
  }

  public Boolean getPartFlag() {
    return this.partFlag;
  }

  public void setPartFlag(Boolean partFlag) {
    this.partFlag = partFlag;
  }

  public Boolean getStandardPartFlag() {
    return this.standardPartFlag;
  }

  public void setStandardPartFlag(Boolean standardPartFlag) {
    this.standardPartFlag = standardPartFlag;
  }

  public Date getUchartStartDate() {
    return this.uchartStartDate;
  }

  public void setUchartStartDate(Date uchartStartDate) {
    this.uchartStartDate = uchartStartDate;
  }

  public String getUpdtUserid() {
    return this.updtUserid;
  }

  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  /**
   * Like the other Date getters, it hands out the live stored reference, and null when no time was
   * set.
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

  public String getUcfItemVch3() {
    return this.ucfItemVch3;
  }

  public void setUcfItemVch3(String ucfItemVch3) {
    this.ucfItemVch3 = ucfItemVch3;
  }

  public String getUcfItemVch4() {
    return this.ucfItemVch4;
  }

  public void setUcfItemVch4(String ucfItemVch4) {
    this.ucfItemVch4 = ucfItemVch4;
  }

  public String getUcfItemVch5() {
    return this.ucfItemVch5;
  }

  public void setUcfItemVch5(String ucfItemVch5) {
    this.ucfItemVch5 = ucfItemVch5;
  }

  public String getUcfItemVch6() {
    return this.ucfItemVch6;
  }

  public void setUcfItemVch6(String ucfItemVch6) {
    this.ucfItemVch6 = ucfItemVch6;
  }

  public String getUcfItemVch7() {
    return this.ucfItemVch7;
  }

  public void setUcfItemVch7(String ucfItemVch7) {
    this.ucfItemVch7 = ucfItemVch7;
  }

  public String getUcfItemVch8() {
    return this.ucfItemVch8;
  }

  public void setUcfItemVch8(String ucfItemVch8) {
    this.ucfItemVch8 = ucfItemVch8;
  }

  public String getUcfItemVch9() {
    return this.ucfItemVch9;
  }

  public void setUcfItemVch9(String ucfItemVch9) {
    this.ucfItemVch9 = ucfItemVch9;
  }

  public String getUcfItemVch10() {
    return this.ucfItemVch10;
  }

  public void setUcfItemVch10(String ucfItemVch10) {
    this.ucfItemVch10 = ucfItemVch10;
  }

  public String getUcfItemVch11() {
    return this.ucfItemVch11;
  }

  public void setUcfItemVch11(String ucfItemVch11) {
    this.ucfItemVch11 = ucfItemVch11;
  }

  public String getUcfItemVch12() {
    return this.ucfItemVch12;
  }

  public void setUcfItemVch12(String ucfItemVch12) {
    this.ucfItemVch12 = ucfItemVch12;
  }

  public String getUcfItemVch13() {
    return this.ucfItemVch13;
  }

  public void setUcfItemVch13(String ucfItemVch13) {
    this.ucfItemVch13 = ucfItemVch13;
  }

  public String getUcfItemVch14() {
    return this.ucfItemVch14;
  }

  public void setUcfItemVch14(String ucfItemVch14) {
    this.ucfItemVch14 = ucfItemVch14;
  }

  public String getUcfItemVch15() {
    return this.ucfItemVch15;
  }

  public void setUcfItemVch15(String ucfItemVch15) {
    this.ucfItemVch15 = ucfItemVch15;
  }

  public BigDecimal getUcfItemNum2() {
    return this.ucfItemNum2;
  }

  public void setUcfItemNum2(BigDecimal ucfItemNum2) {
    this.ucfItemNum2 = ucfItemNum2;
  }

  public BigDecimal getUcfItemNum3() {
    return this.ucfItemNum3;
  }

  public void setUcfItemNum3(BigDecimal ucfItemNum3) {
    this.ucfItemNum3 = ucfItemNum3;
  }

  public BigDecimal getUcfItemNum4() {
    return this.ucfItemNum4;
  }

  public void setUcfItemNum4(BigDecimal ucfItemNum4) {
    this.ucfItemNum4 = ucfItemNum4;
  }

  public BigDecimal getUcfItemNum5() {
    return this.ucfItemNum5;
  }

  public void setUcfItemNum5(BigDecimal ucfItemNum5) {
    this.ucfItemNum5 = ucfItemNum5;
  }

  public Date getUcfItemDate1() {
    return this.ucfItemDate1;
  }

  public void setUcfItemDate1(Date ucfItemDate1) {
    this.ucfItemDate1 = ucfItemDate1;
  }

  public Date getUcfItemDate2() {
    return this.ucfItemDate2;
  }

  public void setUcfItemDate2(Date ucfItemDate2) {
    this.ucfItemDate2 = ucfItemDate2;
  }

  public Date getUcfItemDate3() {
    return this.ucfItemDate3;
  }

  public void setUcfItemDate3(Date ucfItemDate3) {
    this.ucfItemDate3 = ucfItemDate3;
  }

  public Date getUcfItemDate4() {
    return this.ucfItemDate4;
  }

  public void setUcfItemDate4(Date ucfItemDate4) {
    this.ucfItemDate4 = ucfItemDate4;
  }

  public Date getUcfItemDate5() {
    return this.ucfItemDate5;
  }

  public void setUcfItemDate5(Date ucfItemDate5) {
    this.ucfItemDate5 = ucfItemDate5;
  }

  public Character getUcfItemFlag2() {
    return this.ucfItemFlag2;
  }

  public void setUcfItemFlag2(Character ucfItemFlag2) {
    this.ucfItemFlag2 = ucfItemFlag2;
  }

  public Character getUcfItemFlag3() {
    return this.ucfItemFlag3;
  }

  public void setUcfItemFlag3(Character ucfItemFlag3) {
    this.ucfItemFlag3 = ucfItemFlag3;
  }

  public Character getUcfItemFlag4() {
    return this.ucfItemFlag4;
  }

  public void setUcfItemFlag4(Character ucfItemFlag4) {
    this.ucfItemFlag4 = ucfItemFlag4;
  }

  public Character getUcfItemFlag5() {
    return this.ucfItemFlag5;
  }

  public void setUcfItemFlag5(Character ucfItemFlag5) {
    this.ucfItemFlag5 = ucfItemFlag5;
  }

  public String getExternalPlmNo() {
    return this.externalPlmNo;
  }

  public void setExternalPlmNo(String externalPlmNo) {
    this.externalPlmNo = externalPlmNo;
  }

  public String getExternalErpNo() {
    return this.externalErpNo;
  }

  public void setExternalErpNo(String externalErpNo) {
    this.externalErpNo = externalErpNo;
  }

  /**
   * Null stays null, with no default of zero, so arithmetic on the result needs a null check
   * first.
   */
  public BigDecimal getPartsListRev() {
    return this.partsListRev;
  }

  public void setPartsListRev(BigDecimal partsListRev) {
    this.partsListRev = partsListRev;
  }

  public Boolean getFlightSafetyFlag() {
    return this.flightSafetyFlag;
  }

  public void setFlightSafetyFlag(Boolean flightSafetyFlag) {
    this.flightSafetyFlag = flightSafetyFlag;
  }

  public Boolean getFlightEssentialFlag() {
    return this.flightEssentialFlag;
  }

  public void setFlightEssentialFlag(Boolean flightEssentialFlag) {
    this.flightEssentialFlag = flightEssentialFlag;
  }

  public String getSourceInspPlanId() {
    return this.sourceInspPlanId;
  }

  public void setSourceInspPlanId(String sourceInspPlanId) {
    this.sourceInspPlanId = sourceInspPlanId;
  }

  public String getDestInspPlanId() {
    return this.destInspPlanId;
  }

  public void setDestInspPlanId(String destInspPlanId) {
    this.destInspPlanId = destInspPlanId;
  }

  public String getItemType() {
    return this.itemType;
  }

  public void setItemType(String itemType) {
    this.itemType = itemType;
  }

  public String getItemSubtype() {
    return this.itemSubtype;
  }

  public void setItemSubtype(String itemSubtype) {
    this.itemSubtype = itemSubtype;
  }

  public String getSecurityGroup() {
    return this.securityGroup;
  }

  public void setSecurityGroup(String securityGroup) {
    this.securityGroup = securityGroup;
  }

  /**
   * Returns the raw string; this class enforces no set of allowed values.
   */
  public String getItemStatus() {
    return this.itemStatus;
  }

  public void setItemStatus(String itemStatus) {
    this.itemStatus = itemStatus;
  }

  public Boolean getPhantomKitFlag() {
    return this.phantomKitFlag;
  }

  public void setPhantomKitFlag(Boolean phantomKitFlag) {
    this.phantomKitFlag = phantomKitFlag;
  }

  public String getMfgInspPlanId() {
    return this.mfgInspPlanId;
  }

  public void setMfgInspPlanId(String mfgInspPlanId) {
    this.mfgInspPlanId = mfgInspPlanId;
  }

  public String getSerialNumGen() {
    return this.serialNumGen;
  }

  /**
   * Stores the string as given; nothing in this class produces or checks a serial number.
   */
  public void setSerialNumGen(String serialNumGen) {
    this.serialNumGen = serialNumGen;
  }

  public String getUcfItemVch2551() {
    return this.ucfItemVch2551;
  }

  public void setUcfItemVch2551(String ucfItemVch2551) {
    this.ucfItemVch2551 = ucfItemVch2551;
  }

  public String getUcfItemVch2552() {
    return this.ucfItemVch2552;
  }

  public void setUcfItemVch2552(String ucfItemVch2552) {
    this.ucfItemVch2552 = ucfItemVch2552;
  }

  public String getUcfItemVch2553() {
    return this.ucfItemVch2553;
  }

  public void setUcfItemVch2553(String ucfItemVch2553) {
    this.ucfItemVch2553 = ucfItemVch2553;
  }

  public String getUcfItemVch40001() {
    return this.ucfItemVch40001;
  }

  public void setUcfItemVch40001(String ucfItemVch40001) {
    this.ucfItemVch40001 = ucfItemVch40001;
  }

  public String getUcfItemVch40002() {
    return this.ucfItemVch40002;
  }

  public void setUcfItemVch40002(String ucfItemVch40002) {
    this.ucfItemVch40002 = ucfItemVch40002;
  }

  public Boolean getBuyFlag() {
    return this.buyFlag;
  }

  /**
   * Setting buyFlag does not touch makeFlag, and setting makeFlag does not touch buyFlag.
   */
  public void setBuyFlag(Boolean buyFlag) {
    this.buyFlag = buyFlag;
  }

  public Boolean getMakeFlag() {
    return this.makeFlag;
  }

  public void setMakeFlag(Boolean makeFlag) {
    this.makeFlag = makeFlag;
  }

  /**
   * No rounding or scale is applied on get or set, so the value keeps whatever scale the caller
   * gave it. For example, 10.5 and 10.50 are kept as distinct values.
   */
  public BigDecimal getAvgPurchasePricePerUnit() {
    return this.avgPurchasePricePerUnit;
  }

  public void setAvgPurchasePricePerUnit(BigDecimal avgPurchasePricePerUnit) {
    this.avgPurchasePricePerUnit = avgPurchasePricePerUnit;
  }

  public BigDecimal getAvgMaterialCostPerUnit() {
    return this.avgMaterialCostPerUnit;
  }

  public void setAvgMaterialCostPerUnit(BigDecimal avgMaterialCostPerUnit) {
    this.avgMaterialCostPerUnit = avgMaterialCostPerUnit;
  }

  public BigDecimal getAvgLaborCostPerUnit() {
    return this.avgLaborCostPerUnit;
  }

  public void setAvgLaborCostPerUnit(BigDecimal avgLaborCostPerUnit) {
    this.avgLaborCostPerUnit = avgLaborCostPerUnit;
  }

  public String getPriceCostUnit() {
    return this.priceCostUnit;
  }

  public void setPriceCostUnit(String priceCostUnit) {
    this.priceCostUnit = priceCostUnit;
  }

  public BigDecimal getAvgOrderLeadTimeDays() {
    return this.avgOrderLeadTimeDays;
  }

  public void setAvgOrderLeadTimeDays(BigDecimal avgOrderLeadTimeDays) {
    this.avgOrderLeadTimeDays = avgOrderLeadTimeDays;
  }

  public String getCommodityJurisdiction() {
    return this.commodityJurisdiction;
  }

  public void setCommodityJurisdiction(String commodityJurisdiction) {
    this.commodityJurisdiction = commodityJurisdiction;
  }

  public String getCommodityClassification() {
    return this.commodityClassification;
  }

  /**
   * As with every setter here, the value is stored without trimming or length checks, so an empty
   * string and null stay distinct.
   */
  public void setCommodityClassification(String commodityClassification) {
    this.commodityClassification = commodityClassification;
  }

}
