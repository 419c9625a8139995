package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import java.util.HashMap;

/**
 * Maps work orders. Among its helpers are private methods that copy the
 * user-defined fields (order and plan numbers, texts, flags and var-chars) from a
 * UCF map onto a work order, clearing them when the action is a replace.
 */
public class WorkOrderMapperImpl
    implements WorkOrderMapper
{

  /**
   * Every field in these helpers follows one rule. If the key is present, its value is written,
   * even on a replace. If the key is absent on a replace, the field is cleared. If the key is
   * absent on any other action, the field is left untouched, which makes non-replace actions
   * partial updates. A key that is present with a null value still counts as present, so it goes
   * through the conversion rather than the clearing branch.
   */
  private void mapOrderHeaderOrderNumberUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    // Numeric fields are cleared to null on a replace, not to zero. Text fields, by contrast, are
    // cleared to an empty string.
    if (ucfList.containsKey("OrderNumber1"))
        workOrderImpl.setOrderNum1(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber1")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum1(null);
    if (ucfList.containsKey("OrderNumber2"))
        workOrderImpl.setOrderNum2(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber2")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum2(null);
    if (ucfList.containsKey("OrderNumber3"))
        workOrderImpl.setOrderNum3(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber3")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum3(null);
    if (ucfList.containsKey("OrderNumber4"))
        workOrderImpl.setOrderNum4(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber4")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum4(null);
    if (ucfList.containsKey("OrderNumber5"))
        workOrderImpl.setOrderNum5(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber5")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum5(null);
  }

  /**
   * Keys PlanNumber1 to PlanNumber5 are converted with ConversionUtils.toBigDecimal. On a replace,
   * a missing key sets the matching plan number to null.
   */
  private void mapOrderHeaderPlanNumberUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("PlanNumber1"))
        workOrderImpl.setPlanNum1(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber1")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum1(null);
    if (ucfList.containsKey("PlanNumber2"))
        workOrderImpl.setPlanNum2(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber2")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum2(null);
    if (ucfList.containsKey("PlanNumber3"))
        workOrderImpl.setPlanNum3(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber3")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum3(null);
    if (ucfList.containsKey("PlanNumber4"))
        workOrderImpl.setPlanNum4(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber4")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum4(null);
    if (ucfList.containsKey("PlanNumber5"))
        workOrderImpl.setPlanNum5(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber5")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum5(null);
  }

  /**
   * Text fields are cleared to "" on a replace, not to null. A caller that checks for null will
   * therefore not see a cleared text field as unset.
   */
  private void mapOrderHeaderOrderTextUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    // The value is cast straight to String, so a non-String value under this key throws
    // ClassCastException. That exception stops the remaining fields in this method from being
    // mapped.
    if (ucfList.containsKey("OrderText1"))
        workOrderImpl.setOrderLongVarChar1((String)ucfList.get("OrderText1"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar1("");
    if (ucfList.containsKey("OrderText2"))
        workOrderImpl.setOrderLongVarChar2((String)ucfList.get("OrderText2"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar2("");
    if (ucfList.containsKey("OrderText3"))
        workOrderImpl.setOrderLongVarChar3((String)ucfList.get("OrderText3"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar3("");
    if (ucfList.containsKey("OrderText4"))
        workOrderImpl.setOrderLongVarChar4((String)ucfList.get("OrderText4"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar4("");
    if (ucfList.containsKey("OrderText5"))
        workOrderImpl.setOrderLongVarChar5((String)ucfList.get("OrderText5"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar5("");
  }

  /**
   * The values are cast to String with no length check here. Any limit implied by the 255 and 4000
   * in the setter names is not enforced in this method.
   */
  private void mapOrderHeaderPlanTextUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    // PlanText1 to PlanText3 land in the 255-wide plan fields, while PlanText4 and PlanText5 land
    // in the 4000-wide ones. Keep this key-to-setter pairing as it is, since the key number does
    // not match the setter suffix.
    if (ucfList.containsKey("PlanText1"))
        workOrderImpl.setPlanVch255_1((String)ucfList.get("PlanText1"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_1("");
    if (ucfList.containsKey("PlanText2"))
        workOrderImpl.setPlanVch255_2((String)ucfList.get("PlanText2"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_2("");
    if (ucfList.containsKey("PlanText3"))
        workOrderImpl.setPlanVch255_3((String)ucfList.get("PlanText3"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_3("");
    // PlanText4 feeds setPlanVch4000_1 and not a fourth 255-wide field. Longer text therefore has
    // to arrive under keys 4 and 5.
    if (ucfList.containsKey("PlanText4"))
        workOrderImpl.setPlanVch4000_1((String)ucfList.get("PlanText4"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4000_1("");
    if (ucfList.containsKey("PlanText5"))
        workOrderImpl.setPlanVch4000_2((String)ucfList.get("PlanText5"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4000_2("");
  }

  /**
   * Flags, unlike the other groups, pass through ConversionUtils.toCharacterCheck, and this method
   * declares Exception, so one bad flag value can abort the mapping partway. Flags assigned before
   * the failing key stay set on the work order, because nothing is rolled back here.
   */
  private void mapOrderHeaderOrderFlagUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
      throws Exception
  {
    // On a replace with the key absent, the flag becomes null rather than a default character.
    if (ucfList.containsKey("OrderFlag1"))
        workOrderImpl.setOrderFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag1")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag1(null);
    if (ucfList.containsKey("OrderFlag2"))
        workOrderImpl.setOrderFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag2")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag2(null);
    if (ucfList.containsKey("OrderFlag3"))
        workOrderImpl.setOrderFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag3")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag3(null);
    if (ucfList.containsKey("OrderFlag4"))
        workOrderImpl.setOrderFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag4")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag4(null);
    if (ucfList.containsKey("OrderFlag5"))
        workOrderImpl.setOrderFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag5")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag5(null);
  }

  /**
   * This group covers fifteen slots, where the number, text and flag groups each cover five. A key
   * with a higher suffix, such as OrderVarChar16, is ignored without any error.
   */
  private void mapOrderHeaderOrderVarCharUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    // Each slot is handled on its own, so the order of these blocks does not matter. Only the
    // failures inside a block depend on what came before it.
    if (ucfList.containsKey("OrderVarChar1"))
        workOrderImpl.setOrderVarChar1((String)ucfList.get("OrderVarChar1"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar1("");
    if (ucfList.containsKey("OrderVarChar2"))
        workOrderImpl.setOrderVarChar2((String)ucfList.get("OrderVarChar2"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar2("");
    if (ucfList.containsKey("OrderVarChar3"))
        workOrderImpl.setOrderVarChar3((String)ucfList.get("OrderVarChar3"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar3("");
    if (ucfList.containsKey("OrderVarChar4"))
        workOrderImpl.setOrderVarChar4((String)ucfList.get("OrderVarChar4"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar4("");
    if (ucfList.containsKey("OrderVarChar5"))
        workOrderImpl.setOrderVarChar5((String)ucfList.get("OrderVarChar5"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar5("");
    if (ucfList.containsKey("OrderVarChar6"))
        workOrderImpl.setOrderVarChar6((String)ucfList.get("OrderVarChar6"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar6("");
    if (ucfList.containsKey("OrderVarChar7"))
        workOrderImpl.setOrderVarChar7((String)ucfList.get("OrderVarChar7"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar7("");
    if (ucfList.containsKey("OrderVarChar8"))
        workOrderImpl.setOrderVarChar8((String)ucfList.get("OrderVarChar8"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar8("");
    if (ucfList.containsKey("OrderVarChar9"))
        workOrderImpl.setOrderVarChar9((String)ucfList.get("OrderVarChar9"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar9("");
    if (ucfList.containsKey("OrderVarChar10"))
        workOrderImpl.setOrderVarChar10((String)ucfList.get("OrderVarChar10"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar10("");
    if (ucfList.containsKey("OrderVarChar11"))
        workOrderImpl.setOrderVarChar11((String)ucfList.get("OrderVarChar11"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar11("");
    if (ucfList.containsKey("OrderVarChar12"))
        workOrderImpl.setOrderVarChar12((String)ucfList.get("OrderVarChar12"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar12("");
    if (ucfList.containsKey("OrderVarChar13"))
        workOrderImpl.setOrderVarChar13((String)ucfList.get("OrderVarChar13"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar13("");
    if (ucfList.containsKey("OrderVarChar14"))
        workOrderImpl.setOrderVarChar14((String)ucfList.get("OrderVarChar14"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar14("");
    if (ucfList.containsKey("OrderVarChar15"))
        workOrderImpl.setOrderVarChar15((String)ucfList.get("OrderVarChar15"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar15("");
  }

  /**
   * This behaves like mapOrderHeaderOrderFlagUCFs but for the plan flags, and it can also throw
   * partway through.
   */
  private void mapOrderHeaderPlanFlagUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
      throws Exception
  {
    if (ucfList.containsKey("PlanFlag1"))
        workOrderImpl.setPlanFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag1")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag1(null);
    if (ucfList.containsKey("PlanFlag2"))
        workOrderImpl.setPlanFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag2")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag2(null);
    if (ucfList.containsKey("PlanFlag3"))
        workOrderImpl.setPlanFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag3")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag3(null);
    if (ucfList.containsKey("PlanFlag4"))
        workOrderImpl.setPlanFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag4")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag4(null);
    if (ucfList.containsKey("PlanFlag5"))
        workOrderImpl.setPlanFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag5")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag5(null);
  }

  /**
   * Keys PlanVarChar1 to PlanVarChar15 map one-to-one onto setPlanVch1 to setPlanVch15. On a
   * replace, any slot whose key is absent is set to "".
   */
  private void mapOrderHeaderPlanVarCharUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("PlanVarChar1"))
        workOrderImpl.setPlanVch1((String)ucfList.get("PlanVarChar1"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch1("");
    if (ucfList.containsKey("PlanVarChar2"))
        workOrderImpl.setPlanVch2((String)ucfList.get("PlanVarChar2"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch2("");
    if (ucfList.containsKey("PlanVarChar3"))
        workOrderImpl.setPlanVch3((String)ucfList.get("PlanVarChar3"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch3("");
    if (ucfList.containsKey("PlanVarChar4"))
        workOrderImpl.setPlanVch4((String)ucfList.get("PlanVarChar4"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4("");
    if (ucfList.containsKey("PlanVarChar5"))
        workOrderImpl.setPlanVch5((String)ucfList.get("PlanVarChar5"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch5("");
    if (ucfList.containsKey("PlanVarChar6"))
        workOrderImpl.setPlanVch6((String)ucfList.get("PlanVarChar6"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch6("");
    if (ucfList.containsKey("PlanVarChar7"))
        workOrderImpl.setPlanVch7((String)ucfList.get("PlanVarChar7"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch7("");
    if (ucfList.containsKey("PlanVarChar8"))
        workOrderImpl.setPlanVch8((String)ucfList.get("PlanVarChar8"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch8("");
    if (ucfList.containsKey("PlanVarChar9"))
        workOrderImpl.setPlanVch9((String)ucfList.get("PlanVarChar9"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch9("");
    if (ucfList.containsKey("PlanVarChar10"))
        workOrderImpl.setPlanVch10((String)ucfList.get("PlanVarChar10"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch10("");
    if (ucfList.containsKey("PlanVarChar11"))
        workOrderImpl.setPlanVch11((String)ucfList.get("PlanVarChar11"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch11("");
    if (ucfList.containsKey("PlanVarChar12"))
        workOrderImpl.setPlanVch12((String)ucfList.get("PlanVarChar12"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch12("");
    if (ucfList.containsKey("PlanVarChar13"))
        workOrderImpl.setPlanVch13((String)ucfList.get("PlanVarChar13"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch13("");
    if (ucfList.containsKey("PlanVarChar14"))
        workOrderImpl.setPlanVch14((String)ucfList.get("PlanVarChar14"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch14("");
    if (ucfList.containsKey("PlanVarChar15"))
        workOrderImpl.setPlanVch15((String)ucfList.get("PlanVarChar15"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch15("");
  }

}
