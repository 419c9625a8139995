/*
 * Declares the contract for a plan document: an identity (plan id, version, revision, alterations)
 * plus a set of typed fields, most of them paired as a get and a change method. Beyond the named
 * attributes there are numbered extension slots of five kinds: String, BigDecimal, Character, Date
 * and long-text String. The document owns a set of operations. Callers look them up by id or by
 * key, create and add or remove them, and walk them through Iterators split into all, added,
 * modified and removed. Named user fields carry values of any type.
 */
package com.alvotor.solumina.planning.plan;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

public interface SoluminaDocument
{

  /**
   * Read-only here, as are getItemId, getChgAuthNo, getChgAuthNote and getAlterationType: none of
   * them has a change counterpart, so callers cannot reassign them through this interface.
   */
  public String getPlanId();

  /**
   * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal under equals while
   * compareTo returns 0 for them; use compareTo when comparing versions, revisions or alterations.
   */
  public BigDecimal getPlanVersion();

  public void changePlanVersion(BigDecimal planVersion);

  public BigDecimal getPlanRevision();

  public void changePlanRevision(BigDecimal planRevision);

  public BigDecimal getPlanAlterations();

  public void changePlanAlterations(BigDecimal planAlterations);

  public String getItemId();

  public String getPartNo();

  public void changePartNo(String partNo);

  public String getProgram();

  public void changeProgram(String program);

  public String getOrderUOM();

  public void changeOrderUOM(String orderUOM);

  public String getPlanTitle();

  public void changePlanTitle(String planTitle);

  public String getPlanType();

  public String getItemType();

  public void changeItemType(String itemType);

  public String getItemSubtype();

  public void changeItemSubtype(String itemSubtype);

  public void changePlanType(String planType);

  public String getPartChg();

  public void changePartChg(String partChg);

  public String getMfgBomChg();

  public void changeMfgBomChg(String mfgBomChg);

  public String getBomId();

  public void changeBomId(String bomId);

  public String getModel();

  public void changeModel(String model);

  public String getProject();

  public void changeProject(String project);

  public String getEngPartNo();

  public void changeEngPartNo(String engPartNo);

  public String getEngPartChg();

  public void changeEngPartChg(String engPartChg);

  public String getEngGroup();

  public void changeEngGroup(String engGroup);

  public String getMfgIndexNo();

  public void changeMfgIndexNo(String mfgIndexNo);

  public String getPlgGroup();

  public void changePlgGroup(String plgGroup);

  public String getInitialStores();

  public void changeInitialStores(String initialStores);

  public String getFinalStores();

  public void changeFinalStores(String finalStores);

  public String getUnitType();

  public void changeUnitType(String unitType);

  /**
   * The flags are Boolean wrappers, so a null value is possible; unboxing it into a primitive
   * boolean throws NullPointerException.
   */
  public Boolean getSerialFlag();

  public void changeSerialFlag(Boolean serialFlag);

  public Boolean getLotFlag();

  public void changeLotFlag(Boolean lotFlag);

  public Boolean getLtaSendFlag();

  public void changeLtaSendFlag(Boolean ltaSendFlag);

  public void changePlanVch1(String planVch1);

  public String getPlanVch1();

  public void changePlanVch2(String planVch2);

  public String getPlanVch2();

  public void changePlanVch3(String planVch3);

  public String getPlanVch3();

  public void changePlanVch4(String planVch4);

  public String getPlanVch4();

  public void changePlanVch5(String planVch5);

  public String getPlanVch5();

  public void changePlanVch6(String planVch6);

  public String getPlanVch6();

  public void changePlanVch7(String planVch7);

  public String getPlanVch7();

  public void changePlanVch8(String planVch8);

  public String getPlanVch8();

  public void changePlanVch9(String planVch9);

  public String getPlanVch9();

  public void changePlanVch10(String planVch10);

  public String getPlanVch10();

  public void changePlanVch11(String planVch11);

  public String getPlanVch11();

  public void changePlanVch12(String planVch12);

  public String getPlanVch12();

  public void changePlanVch13(String planVch13);

  public String getPlanVch13();

  public void changePlanVch14(String planVch14);

  public String getPlanVch14();

  public void changePlanVch15(String planVch15);

  public String getPlanVch15();

  public void changePlanNum1(BigDecimal planNum1);

  public BigDecimal getPlanNum1();

  public void changePlanNum2(BigDecimal planNum2);

  public BigDecimal getPlanNum2();

  public void changePlanNum3(BigDecimal planNum3);

  public BigDecimal getPlanNum3();

  public void changePlanNum4(BigDecimal planNum4);

  public BigDecimal getPlanNum4();

  public void changePlanNum5(BigDecimal planNum5);

  public BigDecimal getPlanNum5();

  /**
   * Character wrappers, like the Boolean flags, may hold null, so test for null before unboxing to
   * char.
   */
  public void changePlanFlag1(Character planFlag1);

  public Character getPlanFlag1();

  public void changePlanFlag2(Character planFlag2);

  public Character getPlanFlag2();

  public void changePlanFlag3(Character planFlag3);

  public Character getPlanFlag3();

  public void changePlanFlag4(Character planFlag4);

  public Character getPlanFlag4();

  public void changePlanFlag5(Character planFlag5);

  public Character getPlanFlag5();

  public void changePlanDate1(Date planDate1);

  public Date getPlanDate1();

  public void changePlanDate2(Date planDate2);

  public Date getPlanDate2();

  public void changePlanDate3(Date planDate3);

  public Date getPlanDate3();

  public void changePlanDate4(Date planDate4);

  public Date getPlanDate4();

  public void changePlanDate5(Date planDate5);

  public Date getPlanDate5();

  public void changePlanVch255_1(String planVch255_1);

  public String getPlanVch255_1();

  public void changePlanVch255_2(String planVch255_2);

  public String getPlanVch255_2();

  public void changePlanVch255_3(String planVch255_3);

  public String getPlanVch255_3();

  public void changePlanVch4000_1(String planVch4000_1);

  public String getPlanVch4000_1();

  public void changePlanVch4000_2(String planVch4000_2);

  public String getPlanVch4000_2();

  /**
   * Two overloads: one takes an OperationID value and one takes a numeric key. The compiler picks
   * between them from the argument's declared type, so an OperationID held in a Number variable is
   * impossible and a Number held in an Object variable will not compile.
   */
  public Operation getOperation(OperationID operationId);

  public Operation getOperation(Number operationKey);

  /**
   * Takes no arguments, and addOperation takes an Operation back, so creating an operation and
   * adding it to this document are two separate calls made by the caller.
   */
  public Operation newOperationInstance();

  public void addOperation(Operation oper);

  public void removeOperation(Operation oper);

  /**
   * The Iterators are raw, so each element comes back as Object and must be cast to Operation.
   * Removing through an Iterator is governed by its implementation, not by this interface.
   */
  public Iterator getAllOperations();

  public Iterator getAddedOperations();

  public Iterator getModifiedOperations();

  public Iterator getRemovedOperations();

  /**
   * The value is untyped, so the reader must cast it to whatever type the writer stored under the
   * same name. This pair uses get and set, unlike the get and change pairs elsewhere.
   */
  public Object getUserField(String fieldName);

  public void setUserField(String fieldName, Object field);

  public String getBomNo();

  public void changeBomNo(String bomNo);

  public String getDocType();

  public void changeDocType(String docType);

  public String getWorkFlow();

  public void changeWorkFlow(String workFlow);

  /**
   * The change-authority number and note and the alteration type are exposed for reading only.
   */
  public String getChgAuthNo();

  public String getChgAuthNote();

  public String getAlterationType();

}
