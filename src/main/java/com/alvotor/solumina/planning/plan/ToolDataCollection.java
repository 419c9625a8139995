/*
 * Defines the accessor contract for one tool entry on a plan step, where getters read a value and
 * change methods write it. Most values have both, but the composite key, operation number and step
 * number can only be written, and the item type can only be read. The members cover fixed tool
 * details (ID, number, change, model, manufacturer, title, notes, quantity), Boolean and Character
 * flags, and numbered generic slots. Step finds a matching entry through findStepTool, which takes
 * and returns this type.
 */
package com.alvotor.solumina.planning.plan;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Tool usage on a plan step. Its key object is replaced as a whole through
 * changeToolDataCollectionKey and cannot be read through this interface.
 */
public interface ToolDataCollection
{

  /**
   * Replaces the entire composite key: plan, operation key, step key, step update number and tool.
   */
  public void changeToolDataCollectionKey(ToolDataCollectionKey toolDataCollectionKey);

  /**
   * Tool ID, tool number and tool change are three separate strings, and each has its own change
   * method; nothing here updates them together.
   */
  public String getToolId();

  public void changeToolId(String toolId);

  public String getToolNumber();

  public void changeToolNumber(String toolNumber);

  public String getToolChange();

  public void changeToolChange(String toolChange);

  /**
   * The item type has no change method, but the item subtype does.
   */
  public String getItemType();

  /**
   * Only the subtype can be changed here, so an entry's item type stays whatever the
   * implementation supplied.
   */
  public String getItemSubtype();

  public void changeItemSubtype(String itemSubtype);

  public String getToolModel();

  public void changeToolModel(String toolModel);

  public String getManufacturer();

  public void changeManufacturer(String manufacturer);

  public String getTitle();

  public void changeTitle(String title);

  public String getToolNotes();

  public void changeToolNotes(String toolNotes);

  /**
   * The quantity is a BigDecimal, so decimal amounts can be stored.
   */
  public BigDecimal getQty();

  /**
   * The interface sets no range, scale or null rule for the quantity; handling of zero, negative
   * or null values is left to the implementation.
   */
  public void changeQty(BigDecimal qty);

  /**
   * Serial, expiration, cross-order and optional flags are Boolean. The plan tool flags and the
   * orientation flag are Character.
   */
  public Boolean getSerialFlag();

  public void changeSerialFlag(Boolean serialFlag);

  public Boolean getExpFlag();

  public void changeExpFlag(Boolean expFlag);

  /**
   * The numbered PlanTool Vch, Flag, Date and Num members are generic slots, like those on the
   * plan and step.
   */
  public String getPlanToolVch1();

  /**
   * There are fifteen plain Vch slots, then five each of Flag, Date and Num, then three Vch255 and
   * two Vch4000 slots. This matches the counts on the plan document.
   */
  public void changePlanToolVch1(String planToolVch1);

  public String getPlanToolVch2();

  public void changePlanToolVch2(String planToolVch2);

  public String getPlanToolVch3();

  public void changePlanToolVch3(String planToolVch3);

  public String getPlanToolVch4();

  public void changePlanToolVch4(String planToolVch4);

  public String getPlanToolVch5();

  public void changePlanToolVch5(String planToolVch5);

  public String getPlanToolVch6();

  public void changePlanToolVch6(String planToolVch6);

  public String getPlanToolVch7();

  public void changePlanToolVch7(String planToolVch7);

  public String getPlanToolVch8();

  public void changePlanToolVch8(String planToolVch8);

  public String getPlanToolVch9();

  public void changePlanToolVch9(String planToolVch9);

  public String getPlanToolVch10();

  public void changePlanToolVch10(String planToolVch10);

  public String getPlanToolVch11();

  public void changePlanToolVch11(String planToolVch11);

  public String getPlanToolVch12();

  public void changePlanToolVch12(String planToolVch12);

  public String getPlanToolVch13();

  public void changePlanToolVch13(String planToolVch13);

  public String getPlanToolVch14();

  public void changePlanToolVch14(String planToolVch14);

  public String getPlanToolVch15();

  public void changePlanToolVch15(String planToolVch15);

  /**
   * Plan tool flags are Character, so a caller can store any single character or null, not just a
   * yes or no value.
   */
  public Character getPlanToolFlag1();

  public void changePlanToolFlag1(Character planToolFlag1);

  public Character getPlanToolFlag2();

  public void changePlanToolFlag2(Character planToolFlag2);

  public Character getPlanToolFlag3();

  public void changePlanToolFlag3(Character planToolFlag3);

  public Character getPlanToolFlag4();

  public void changePlanToolFlag4(Character planToolFlag4);

  public Character getPlanToolFlag5();

  public void changePlanToolFlag5(Character planToolFlag5);

  public Date getPlanToolDate1();

  public void changePlanToolDate1(Date planToolDate1);

  public Date getPlanToolDate2();

  public void changePlanToolDate2(Date planToolDate2);

  public Date getPlanToolDate3();

  public void changePlanToolDate3(Date planToolDate3);

  public Date getPlanToolDate4();

  public void changePlanToolDate4(Date planToolDate4);

  public Date getPlanToolDate5();

  public void changePlanToolDate5(Date planToolDate5);

  public BigDecimal getPlanToolNum1();

  public void changePlanToolNum1(BigDecimal planToolNum1);

  public BigDecimal getPlanToolNum2();

  public void changePlanToolNum2(BigDecimal planToolNum2);

  public BigDecimal getPlanToolNum3();

  public void changePlanToolNum3(BigDecimal planToolNum3);

  public BigDecimal getPlanToolNum4();

  public void changePlanToolNum4(BigDecimal planToolNum4);

  public BigDecimal getPlanToolNum5();

  public void changePlanToolNum5(BigDecimal planToolNum5);

  /**
   * The _255 and _4000 slots are listed apart from the plain Vch slots, in the same way as on the
   * plan and step.
   */
  public String getPlanToolVch255_1();

  public void changePlanToolVch255_1(String planToolVch255_1);

  public String getPlanToolVch255_2();

  public void changePlanToolVch255_2(String planToolVch255_2);

  public String getPlanToolVch255_3();

  public void changePlanToolVch255_3(String planToolVch255_3);

  public String getPlanToolVch4000_1();

  public void changePlanToolVch4000_1(String planToolVch4000_1);

  public String getPlanToolVch4000_2();

  public void changePlanToolVch4000_2(String planToolVch4000_2);

  /**
   * Cross-order and optional are Boolean, like the serial and expiration flags, while the
   * orientation flag below is a Character.
   */
  public Boolean getCrossOrderFlag();

  public void changeCrossOrderFlag(Boolean crossOrderFlag);

  public Boolean getOptionalFlag();

  public void changeOptionalFlag(Boolean optionalFlag);

  public Character getOrientationFlag();

  public void changeOrientationFlag(Character orientationFlag);

  /**
   * These two setters have no getters on this interface. They take String numbers, unlike the
   * Number step key that Step exposes.
   */
  public void changeOperNo(String operNo);

  public void changeStepNo(String stepNo);
}
