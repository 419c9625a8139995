/*
 * Declares the component contract as paired accessors: each change method writes the value its get
 * method reads. Identity is split: changePartDataCollectionId sets a PartDataCollectionId of part
 * number, change and reference designator, while getPartNo, getPartChg, getRefDes, getItemId,
 * getItemSubtype and getStandardPartFlag have no writer here. The numbered user slots have the
 * same shape as the operation slots: five dates, five character flags, five numbers and twenty
 * String slots.
 */
package com.alvotor.solumina.planning.plan;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A component (part) called for on an operation or step: part identity, quantity, tracking flags
 * (serial, lot, expiration, spool), handling flags, and the PLAN_ITEM user slots. Getters read
 * fields and change methods write them. Implemented by PartDataCollectionImpl and by the work-order
 * item row OperItems.
 */
public interface PartDataCollection
{

  public void changeBomLineNo(String bomLineNo);

  /**
   * Flags are Boolean objects and may be null; unboxing a null one in a condition throws
   * NullPointerException, so test with Boolean.TRUE.equals.
   */
  public void changeCrossOrderFlag(Boolean crossOrderFlag);

  public void changeExpFlag(Boolean expFlag);

  public void changeFindNo(String findNo);

  public void changeItemCategory(String itemCategory);

  public void changeItemNotes(String itemNotes);

  public void changeLotFlag(Boolean lotFlag);

  /**
   * Four flags, OptDC1 to OptDC4, each a separate nullable Boolean with its own getter.
   */
  public void changeOptDC1Flag(Boolean optDC1Flag);

  public void changeOptDC2Flag(Boolean optDC2Flag);

  public void changeOptDC3Flag(Boolean optDC3Flag);

  public void changeOptDC4Flag(Boolean optDC4Flag);

  public void changeOptionalFlag(Boolean optionalFlag);

  /**
   * A Character, not a Boolean like the other flags, so it can hold more than two values.
   */
  public void changeOrientationFlag(Character orientationFlag);

  public void changeOverConsumptionFlag(Boolean overConsumptionFlag);

  public void changePartAction(String partAction);

  /**
   * The id compares part number, change and reference designator with null equal to null, so two
   * components with the same part and change and no reference designator have equal ids.
   */
  public void changePartDataCollectionId(PartDataCollectionId partDataCollectionId);

  public void changePartTitle(String partTitle);

  public void changePartType(String partType);

  public void changePhantomKitPartNo(String phantomKitPartNo);

  /**
   * The declarations sort by name, so PlanItemVch10 to PlanItemVch15 come between PlanItemVch1 and
   * PlanItemVch2.
   */
  public void changePlanItemDate1(Date planItemDate1);

  public void changePlanItemDate2(Date planItemDate2);

  public void changePlanItemDate3(Date planItemDate3);

  public void changePlanItemDate4(Date planItemDate4);

  public void changePlanItemDate5(Date planItemDate5);

  public void changePlanItemFlag1(Character planItemFlag1);

  public void changePlanItemFlag2(Character planItemFlag2);

  public void changePlanItemFlag3(Character planItemFlag3);

  public void changePlanItemFlag4(Character planItemFlag4);

  public void changePlanItemFlag5(Character planItemFlag5);

  public void changePlanItemNum1(BigDecimal planItemNum1);

  public void changePlanItemNum2(BigDecimal planItemNum2);

  public void changePlanItemNum3(BigDecimal planItemNum3);

  public void changePlanItemNum4(BigDecimal planItemNum4);

  public void changePlanItemNum5(BigDecimal planItemNum5);

  public void changePlanItemVch1(String planItemVch1);

  public void changePlanItemVch10(String planItemVch10);

  public void changePlanItemVch11(String planItemVch11);

  public void changePlanItemVch12(String planItemVch12);

  public void changePlanItemVch13(String planItemVch13);

  public void changePlanItemVch14(String planItemVch14);

  public void changePlanItemVch15(String planItemVch15);

  public void changePlanItemVch2(String planItemVch2);

  public void changePlanItemVch255_1(String planItemVch255_1);

  public void changePlanItemVch255_2(String planItemVch255_2);

  public void changePlanItemVch255_3(String planItemVch255_3);

  public void changePlanItemVch3(String planItemVch3);

  public void changePlanItemVch4(String planItemVch4);

  public void changePlanItemVch4000_1(String planItemVch4000_1);

  public void changePlanItemVch4000_2(String planItemVch4000_2);

  public void changePlanItemVch5(String planItemVch5);

  public void changePlanItemVch6(String planItemVch6);

  public void changePlanItemVch7(String planItemVch7);

  public void changePlanItemVch8(String planItemVch8);

  public void changePlanItemVch9(String planItemVch9);

  /**
   * BigDecimal keeps its scale, so quantities 2 and 2.0 are not equals() to each other even though
   * compareTo returns 0.
   */
  public void changePlndItemQty(BigDecimal plndItemQty);

  /**
   * A Short wrapper, so the rank may be null; the getter returns the same type.
   */
  public void changeReferenceDesignatorPreferenceRank(Short refDesPrefRank);

  public void changeSerialFlag(Boolean serialFlag);

  public void changeSpoolFlag(Boolean spoolFlag);

  public void changeStoreLoc(String storeLoc);

  public void changeUnloadingPoint(String unloadingPoint);

  public void changeUom(String uom);

  public String getBomLineNo();

  public Boolean getCrossOrderFlag();

  public Boolean getExpFlag();

  public String getFindNo();

  public String getItemCategory();

  public String getItemId();

  public String getItemNotes();

  public String getItemSubtype();

  public Boolean getLotFlag();

  public Boolean getOptDC1Flag();

  public Boolean getOptDC2Flag();

  public Boolean getOptDC3Flag();

  public Boolean getOptDC4Flag();

  public Boolean getOptionalFlag();

  public Character getOrientationFlag();

  public Boolean getOverConsumptionFlag();

  public String getPartAction();

  public String getPartChg();

  public PartDataCollectionId getPartDataCollectionId();

  public BigDecimal getPartLineNo();

  public String getPartNo();

  public String getPartTitle();

  public String getPartType();

  public String getPhantomKitPartNo();

  public Date getPlanItemDate1();

  public Date getPlanItemDate2();

  public Date getPlanItemDate3();

  public Date getPlanItemDate4();

  public Date getPlanItemDate5();

  public Character getPlanItemFlag1();

  public Character getPlanItemFlag2();

  public Character getPlanItemFlag3();

  public Character getPlanItemFlag4();

  public Character getPlanItemFlag5();

  public BigDecimal getPlanItemNum1();

  public BigDecimal getPlanItemNum2();

  public BigDecimal getPlanItemNum3();

  public BigDecimal getPlanItemNum4();

  public BigDecimal getPlanItemNum5();

  public String getPlanItemVch1();

  public String getPlanItemVch10();

  public String getPlanItemVch11();

  public String getPlanItemVch12();

  public String getPlanItemVch13();

  public String getPlanItemVch14();

  public String getPlanItemVch15();

  public String getPlanItemVch2();

  public String getPlanItemVch255_1();

  public String getPlanItemVch255_2();

  public String getPlanItemVch255_3();

  public String getPlanItemVch3();

  public String getPlanItemVch4();

  public String getPlanItemVch4000_1();

  public String getPlanItemVch4000_2();

  public String getPlanItemVch5();

  public String getPlanItemVch6();

  public String getPlanItemVch7();

  public String getPlanItemVch8();

  public String getPlanItemVch9();

  public BigDecimal getPlndItemQty();

  public String getRefDes();

  public Short getReferenceDesignatorPreferenceRank();

  public Boolean getSerialFlag();

  public Boolean getSpoolFlag();

  /**
   * A String, unlike the Boolean flag getters, so callers compare its text rather than test it as
   * true or false.
   */
  public String getStandardPartFlag();

  public String getStoreLoc();

  public String getUnloadingPoint();

  public String getUom();

  /**
   * The only writer here that uses set rather than change; it pairs with getPartLineNo.
   */
  public void setPartLineNo(BigDecimal partLineNo);
}
