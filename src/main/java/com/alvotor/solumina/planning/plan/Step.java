/*
 * Declares the contract for one step inside an operation: two identities (a changeable StepID and
 * a read-only numeric key), a back-link to the owning Operation and an instruction block. It also
 * carries numbered extension slots like the plan document's and external reference numbers. Four
 * find methods let a caller pass in a part, tool, parametric data collection or buyoff and get
 * back the matching entry of the same type from this step.
 */
package com.alvotor.solumina.planning.plan;

import java.math.BigDecimal;
import java.util.Date;

public interface Step
{

  /**
   * The StepID can be replaced with changeStepId, while getStepKey and getStepUpdtNo have no
   * change counterpart. Code that keys on a step therefore sees the StepID as the mutable
   * identity.
   */
  public StepID getStepId();

  public void changeStepId(StepID stepId);

  public Number getStepKey();

  public BlockInstructions getStepInstruction();

  /**
   * Uses set rather than change, and pairs with getOperation to give the step a reference to its
   * owning operation.
   */
  public void setOperation(Operation operation);
  
  public Operation getOperation();

  /**
   * The argument and the result have the same type: the caller passes an instance describing what
   * to find, and the result is the step's own entry. findStepTool, findStepDC and findStepBuyoff
   * follow the same shape.
   */
  public PartDataCollection findStepPart(PartDataCollection partToFind);

  public BigDecimal getStepUpdtNo();

  public String getStepTitle();

  public void changeStepTitle(String stepTitle);

  public String getPlanStepVch1();

  public void changePlanStepVch1(String planStepVch1);

  public String getPlanStepVch2();

  public void changePlanStepVch2(String planStepVch2);

  public String getPlanStepVch3();

  public void changePlanStepVch3(String planStepVch3);

  public String getPlanStepVch4();

  public void changePlanStepVch4(String planStepVch4);

  public String getPlanStepVch5();

  public void changePlanStepVch5(String planStepVch5);

  public String getPlanStepVch6();

  public void changePlanStepVch6(String planStepVch6);

  public String getPlanStepVch7();

  public void changePlanStepVch7(String planStepVch7);

  public String getPlanStepVch8();

  public void changePlanStepVch8(String planStepVch8);

  public String getPlanStepVch9();

  public void changePlanStepVch9(String planStepVch9);

  public String getPlanStepVch10();

  public void changePlanStepVch10(String planStepVch10);

  public String getPlanStepVch11();

  public void changePlanStepVch11(String planStepVch11);

  public String getPlanStepVch12();

  public void changePlanStepVch12(String planStepVch12);

  public String getPlanStepVch13();

  public void changePlanStepVch13(String planStepVch13);

  public String getPlanStepVch14();

  public void changePlanStepVch14(String planStepVch14);

  public String getPlanStepVch15();

  public void changePlanStepVch15(String planStepVch15);

  public String getPlanStepVch255_1();

  public void changePlanStepVch255_1(String planStepVch255_1);

  public String getPlanStepVch255_2();

  public void changePlanStepVch255_2(String planStepVch255_2);

  public String getPlanStepVch255_3();

  public void changePlanStepVch255_3(String planStepVch255_3);

  public String getPlanStepVch4000_1();

  public void changePlanStepVch4000_1(String planStepVch4000_1);

  public String getPlanStepVch4000_2();

  public void changePlanStepVch4000_2(String planStepVch4000_2);

  public BigDecimal getPlanStepNum1();

  public void changePlanStepNum1(BigDecimal planStepNum1);

  public BigDecimal getPlanStepNum2();

  public void changePlanStepNum2(BigDecimal planStepNum2);

  public BigDecimal getPlanStepNum3();

  public void changePlanStepNum3(BigDecimal planStepNum3);

  public BigDecimal getPlanStepNum4();

  public void changePlanStepNum4(BigDecimal planStepNum4);

  public BigDecimal getPlanStepNum5();

  public void changePlanStepNum5(BigDecimal planStepNum5);

  /**
   * Character wrappers may be null, so unboxing to char needs a null check first.
   */
  public Character getPlanStepFlag1();

  public void changePlanStepFlag1(Character planStepFlag1);

  public Character getPlanStepFlag2();

  public void changePlanStepFlag2(Character planStepFlag2);

  public Character getPlanStepFlag3();

  public void changePlanStepFlag3(Character planStepFlag3);

  public Character getPlanStepFlag4();

  public void changePlanStepFlag4(Character planStepFlag4);

  public Character getPlanStepFlag5();

  public void changePlanStepFlag5(Character planStepFlag5);

  public Date getPlanStepDate1();

  public void changePlanStepDate1(Date planStepDate1);

  public Date getPlanStepDate2();

  public void changePlanStepDate2(Date planStepDate2);

  public Date getPlanStepDate3();

  public void changePlanStepDate3(Date planStepDate3);

  public Date getPlanStepDate4();

  public void changePlanStepDate4(Date planStepDate4);

  public Date getPlanStepDate5();

  public void changePlanStepDate5(Date planStepDate5);

  public void changeExternalPlmNo(String externalPlmNo);

  public String getExternalPlmNo();

  public void changeExternalErpNo(String externalErpNo);

  public String getExternalErpNo();

  public ToolDataCollection findStepTool(ToolDataCollection toolToFind);

  /**
   * Takes a name and an Object, so readers must cast to the type that was stored under that name.
   */
  public Object getUserField(String name);

  public void setUserField(String name, Object value);
  
  public ParametricDataCollection findStepDC(ParametricDataCollection dcToFind);
  
  public Buyoff findStepBuyoff(Buyoff buyoffToFind);
}
