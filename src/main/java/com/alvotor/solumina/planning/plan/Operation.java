/*
 * Declares the operation contract as paired accessors: each change method writes a value that the
 * matching get method reads, while getters such as getOperState, getOperUpdtNo, getOperationKey,
 * getActualMachineId, getPlndMachineNumber, getStandardOperationObjectId and getSupplierCode have
 * no writer here. Steps and predecessor operations are linked in through addStep and
 * addPreviousOperation and read back through raw Iterators. Instruction text, components, tools
 * and buyoffs hang off the BlockInstructions that getOperationInstruction returns. Other values go
 * into numbered slots of three types or are read and written by field name through getUserField
 * and setUserField.
 */
package com.alvotor.solumina.planning.plan;

import com.alvotor.solumina.systemadmin.location.Location;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

/**
 * One operation of a plan: its id, key and update number, scheduling and outside-processing data,
 * the numbered user slots, the block of operation instructions, its steps and its predecessor
 * operations. Getters read fields and change methods write them. Implemented by OperationImpl; a
 * work-order operation (WorkOrderOperation) extends it.
 */
public interface Operation
{

  /**
   * Predecessors added here are read back through getAllPreviousOperations, a raw Iterator whose
   * elements the caller must cast.
   */
  public void addPreviousOperation(Operation previousOperation);

  /**
   * Steps come back through getAllSteps and getAddedSteps, both raw Iterators, so each element
   * must be cast by the caller.
   */
  public void addStep(Step step);

  /**
   * Boolean rather than boolean, so these flags can hold null; unboxing a null from the getter in
   * an if test throws NullPointerException.
   */
  public void changeAutoCompleteFlag(Boolean autoCompleteFlag);

  public void changeAutoStartFlag(Boolean autoStartFlag);

  public void changeExternalErpNo(String externalErpNo);

  public void changeExternalPlmNo(String externalPlmNo);

  public void changeOccurRate(BigDecimal occurRate);

  public void changeOperType(String operType);

  /**
   * The id compares its number string exactly, so replacing an id built from "010" with one built
   * from "10" gives a different id.
   */
  public void changeOperationId(OperationID operationId);

  public void changeOptionalFlag(Boolean optionalFlag);

  public void changeOspCostPerUnit(BigDecimal ospCostPerUnit);

  public void changeOspDays(BigDecimal ospDays);

  public void changeOspFlag(Boolean ospFlag);

  public void changeOspVendorId(String ospVendorId);

  /**
   * There are five numbered slots each of Date, Character and BigDecimal, then fifteen plain
   * String slots, three Vch255 and two Vch4000 ones; the declarations sort by name, so Vch10 to
   * Vch15 sit between Vch1 and Vch2.
   */
  public void changePlanOperDate1(Date planOperDate1);

  public void changePlanOperDate2(Date planOperDate2);

  public void changePlanOperDate3(Date planOperDate3);

  public void changePlanOperDate4(Date planOperDate4);

  public void changePlanOperDate5(Date planOperDate5);

  public void changePlanOperFlag1(Character planOperFlag1);

  public void changePlanOperFlag2(Character planOperFlag2);

  public void changePlanOperFlag3(Character planOperFlag3);

  public void changePlanOperFlag4(Character planOperFlag4);

  public void changePlanOperFlag5(Character planOperFlag5);

  public void changePlanOperNum1(BigDecimal planOperNum1);

  public void changePlanOperNum2(BigDecimal planOperNum2);

  public void changePlanOperNum3(BigDecimal planOperNum3);

  public void changePlanOperNum4(BigDecimal planOperNum4);

  public void changePlanOperNum5(BigDecimal planOperNum5);

  public void changePlanOperVch1(String planOperVch1);

  public void changePlanOperVch10(String planOperVch10);

  public void changePlanOperVch11(String planOperVch11);

  public void changePlanOperVch12(String planOperVch12);

  public void changePlanOperVch13(String planOperVch13);

  public void changePlanOperVch14(String planOperVch14);

  public void changePlanOperVch15(String planOperVch15);

  public void changePlanOperVch2(String planOperVch2);

  public void changePlanOperVch255_1(String planOperVch255_1);

  public void changePlanOperVch255_2(String planOperVch255_2);

  public void changePlanOperVch255_3(String planOperVch255_3);

  public void changePlanOperVch3(String planOperVch3);

  public void changePlanOperVch4(String planOperVch4);

  public void changePlanOperVch4000_1(String planOperVch4000_1);

  public void changePlanOperVch4000_2(String planOperVch4000_2);

  public void changePlanOperVch5(String planOperVch5);

  public void changePlanOperVch6(String planOperVch6);

  public void changePlanOperVch7(String planOperVch7);

  public void changePlanOperVch8(String planOperVch8);

  public void changePlanOperVch9(String planOperVch9);

  public void changePlndLocation(Location plndLocation);

  public void changeSchedCrewQty(BigDecimal schedCrewQty);

  public void changeSchedCrewQtySetup(BigDecimal schedCrewQtySetup);

  public void changeSchedDurHoursInspect(BigDecimal schedDurHoursInspect);

  public void changeSchedDurHoursPerUnit(BigDecimal schedDurHoursPerUnit);

  public void changeSchedDurHoursSetup(BigDecimal schedDurHoursSetup);

  public void changeSchedEngStdFlag(Boolean schedEngStdFlag);

  public void changeSchedLaborHoursInspect(BigDecimal schedLaborHoursInspect);

  public void changeSchedLaborHoursPerUnit(BigDecimal schedLaborHoursPerUnit);

  public void changeSchedLaborHoursSetup(BigDecimal schedLaborHoursSetup);

  public void changeSchedMachineHoursPerUnit(BigDecimal schedMachineHoursPerUnit);

  public void changeSchedMachineHoursSetup(BigDecimal schedMachineHoursSetup);

  public void changeSchedMoveHours(BigDecimal schedMoveHours);

  public void changeSchedSetupType(String schedSetupType);

  public void changeSchedUnitsPerRun(BigDecimal schedUnitsPerRun);

  public void changeTitle(String stepTitle);

  /**
   * Declared as returning Object, so callers cast the copy back to Operation; how deep the copy
   * goes into steps and previous operations is set by the implementation.
   */
  public Object clone();

  /**
   * Looks up by a Step argument rather than by an id; what counts as a match and what a miss
   * returns are set by the implementation.
   */
  public Step findStep(Step step);

  public String getActualMachineId();

  public String getActualMachineNo();

  public Iterator getAddedSteps();

  public Iterator getAllPreviousOperations();

  public Iterator getAllSteps();

  public Boolean getAutoCompleteFlag();

  public Boolean getAutoStartFlag();

  public String getExternalErpNo();

  public String getExternalPlmNo();

  public BigDecimal getOccurRate();

  public String getOperState();

  public String getOperType();

  public BigDecimal getOperUpdtNo();

  public OperationID getOperationId();

  /**
   * Instruction content for the operation lives in this block, since Operation itself has no
   * methods to add components, tools or buyoffs.
   */
  public BlockInstructions getOperationInstruction();

  /**
   * Typed as Number, not BigDecimal like getOperUpdtNo, so a caller that needs a BigDecimal must
   * convert the value rather than cast it.
   */
  public Number getOperationKey();

  public Boolean getOptionalFlag();

  public BigDecimal getOspCostPerUnit();

  public BigDecimal getOspDays();

  public Boolean getOspFlag();

  public String getOspVendorId();

  public Date getPlanOperDate1();

  public Date getPlanOperDate2();

  public Date getPlanOperDate3();

  public Date getPlanOperDate4();

  public Date getPlanOperDate5();

  public Character getPlanOperFlag1();

  public Character getPlanOperFlag2();

  public Character getPlanOperFlag3();

  public Character getPlanOperFlag4();

  public Character getPlanOperFlag5();

  public BigDecimal getPlanOperNum1();

  public BigDecimal getPlanOperNum2();

  public BigDecimal getPlanOperNum3();

  public BigDecimal getPlanOperNum4();

  public BigDecimal getPlanOperNum5();

  public String getPlanOperVch1();

  public String getPlanOperVch10();

  public String getPlanOperVch11();

  public String getPlanOperVch12();

  public String getPlanOperVch13();

  public String getPlanOperVch14();

  public String getPlanOperVch15();

  public String getPlanOperVch2();

  public String getPlanOperVch255_1();

  public String getPlanOperVch255_2();

  public String getPlanOperVch255_3();

  public String getPlanOperVch3();

  public String getPlanOperVch4();

  public String getPlanOperVch4000_1();

  public String getPlanOperVch4000_2();

  public String getPlanOperVch5();

  public String getPlanOperVch6();

  public String getPlanOperVch7();

  public String getPlanOperVch8();

  public String getPlanOperVch9();

  public Location getPlndLocation();

  public String getPlndMachineNumber();

  public BigDecimal getSchedCrewQty();

  public BigDecimal getSchedCrewQtySetup();

  public BigDecimal getSchedDurHoursInspect();

  public BigDecimal getSchedDurHoursPerUnit();

  public BigDecimal getSchedDurHoursSetup();

  public Boolean getSchedEngStdFlag();

  public BigDecimal getSchedLaborHoursInspect();

  public BigDecimal getSchedLaborHoursPerUnit();

  public BigDecimal getSchedLaborHoursSetup();

  public BigDecimal getSchedMachineHoursPerUnit();

  public BigDecimal getSchedMachineHoursSetup();

  public BigDecimal getSchedMoveHours();

  public String getSchedSetupType();

  public BigDecimal getSchedUnitsPerRun();

  public String getStandardOperationObjectId();

  public String getSupplierCode();

  public String getTitle();

  /**
   * Name-based access: the accepted names and the value type for each name are fixed by the
   * implementation, and the Object result must be cast.
   */
  public Object getUserField(String fieldName);

  /**
   * Creates a Step for this operation; whether it is also linked in, or must still be passed to
   * addStep, depends on the implementation.
   */
  public Step newStepInstance();

  /**
   * The value is taken as Object, so the compiler does not reject a value of the wrong type for
   * the given name.
   */
  public void setUserField(String fieldName, Object field);
}
