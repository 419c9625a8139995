/*
 * Checks a work order before it is accepted, as a Spring Validator that records every problem in
 * the caller's Errors instead of throwing. validate runs four checks in a fixed order: mandatory
 * fields, string lengths, whole-number quantity, then schedule dates. Every check runs even when
 * an earlier one has failed, so one call can report several errors. The length check needs the
 * injected lengthValidator, and a fractional quantity needs the injected message service, so both
 * setters must be called before validate.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.WorkLocationDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validator for a work order.
 *
 */
public class WorkOrderValidator  implements Validator {

  /**
   * Injected through setLengthValidator; validateFieldLength dereferences it on every call, so it
   * must be set before validate runs.
   */
  private DataLengthValidator lengthValidator = null;
  private WorkLocationDao workLocationDao = null;
  private  WorkOrderDao workOrderDao = null;
  /**
   * Builds the text for the quantity error; it is used only when validateOrderQty finds a
   * fractional quantity.
   */
  private IMessage message = null;

  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  public boolean supports(Class clazz) {
    // Accepts WorkOrder and any subclass of it, so validate can cast without checking.
    return WorkOrder.class.isAssignableFrom(clazz);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void validate(Object workOrderToValidate, Errors errors) {

    // The cast relies on the caller having checked supports first; any other object type throws
    // ClassCastException here.
    WorkOrder workOrder = (WorkOrder)workOrderToValidate;

    //validate mandatory fields
    validateMandatoryField(workOrder, errors);

    //validate maximum field length
    validateFieldLength(workOrder, errors);

    //validate order qty
    validateOrderQty(workOrder.getOrderQty(), errors);

    //validate schedule dates
    validateScheduleDates(workOrder, errors);
  }

  /**
   * Validate the schedule start and end dates
   * @param workOrder The work order to validate
   * @param errors Structure for storing errors
   */
  private void validateScheduleDates(WorkOrder workOrder, Errors errors) {

    // The date order is checked only when both dates are present, so a partial schedule passes.
    // Because before is strict, an end equal to the start is accepted.
    if ((workOrder.getSchedStartDate() != null) && (workOrder.getSchedEndDate() != null)
        && workOrder.getSchedEndDate().before(workOrder.getSchedStartDate())) {
      // Recorded as an object-level error with no field name, since it concerns the pair of dates
      // rather than either one alone.
      errors.reject("MFI_94");
    }
  }

  /**
   * Validate for mandatory fields
   * @param workOrder The work order to validate
   * @param errors Structure for storing errors
   *
   */
  protected void validateMandatoryField(WorkOrder workOrder, Errors errors) {
    // isEmpty is true for null and "", but a blank string such as " " is not empty and passes.
    if (StringUtils.isEmpty(workOrder.getOrderNo())) {
      errors.rejectValue("orderNo", "MANDATORY_FIELD");
    }

    if (workOrder.getOrderQty() == null) {
      errors.rejectValue("orderQty", "MANDATORY_FIELD");
    }
  }

  /**
   * Validate maximum field length for String fields
   * @param workOrder The work order to validate
   * @param errors Structure for storing errors
   */
  protected void  validateFieldLength(WorkOrder workOrder, Errors errors) {
    // Each StringField pairs a bean property path, used to attach an error to a field, with an
    // upper-case name and the current value. The whole list goes to the length validator in one
    // call.
    List <StringField> fields = new ArrayList <StringField>();
    fields.add(new StringField("orderNo", "ORDER_NO", workOrder.getOrderNo()));
    // The assigned work location is an object, so it is added only when present; calling getValue
    // on a null location would throw.
    if (workOrder.getAsgndWorkLoc() != null) {
      fields.add(new StringField("asgndWorkLoc", "ASGND_WORK_LOC",workOrder.getAsgndWorkLoc().getValue()));
    }
    fields.add(new StringField("contractNo", "CONTRACT_NO", workOrder.getContractNo()));
    fields.add(new StringField("customerOrderNo", "CUSTOMER_ORDER_NO", workOrder.getCustomerOrderNo()));
    fields.add(new StringField("engGroup", "ENG_GROUP", workOrder.getEngGroup()));
    fields.add(new StringField("engPartChg", "ENG_PART_CHG", workOrder.getEngPartChg()));
    fields.add(new StringField("engPartNo", "ENG_PART_NO", workOrder.getEngPartNo()));
    fields.add(new StringField("finalStores", "FINAL_STORES", workOrder.getFinalStores()));
    fields.add(new StringField("initialStores", "INITIAL_STORES", workOrder.getInitialStores()));
    fields.add(new StringField("mfgBomChg", "MFG_BOM_CHG", workOrder.getMfgBomChg()));
    fields.add(new StringField("mfgIndexNo", "MFG_INDEX_NO", workOrder.getMfgIndexNo()));
    fields.add(new StringField("model", "MODEL", workOrder.getModel()));
    fields.add(new StringField("orderCustId", "ORDER_CUST_ID", workOrder.getOrderCustId()));
    fields.add(new StringField("orderHoldStatus", "ORDER_HOLD_STATUS", workOrder.getOrderHoldStatus()));
    fields.add(new StringField("orderStatus", "ORDER_STATUS", workOrder.getOrderStatus()));
    fields.add(new StringField("orderType", "ORDER_TYPE", workOrder.getOrderType()));
    fields.add(new StringField("orderUom", "ORDER_UOM", workOrder.getOrderUOM()));
    fields.add(new StringField("partChg", "PART_CHG", workOrder.getPartChg()));
    fields.add(new StringField("partNo", "PART_NO", workOrder.getPartNo()));
    fields.add(new StringField("itemType", "ITEM_TYPE", workOrder.getItemType()));
    fields.add(new StringField("itemSubtype", "ITEM_SUBTYPE", workOrder.getItemSubtype()));
    fields.add(new StringField("planId", "PLAN_ID", workOrder.getPlanId()));
    fields.add(new StringField("planTitle", "PLAN_TITLE", workOrder.getPlanTitle()));
    fields.add(new StringField("planType", "PLAN_TYPE", workOrder.getPlanType()));
    fields.add(new StringField("plgGroup", "PLG_GROUP", workOrder.getPlgGroup()));
    fields.add(new StringField("program", "PROGRAM", workOrder.getProgram()));
    fields.add(new StringField("project", "PROJECT", workOrder.getProject()));
    fields.add(new StringField("schedPriority", "SCHED_PRIORITY", workOrder.getSchedPriority()));
    fields.add(new StringField("planVch1", "UCF_PLAN_VCH1", workOrder.getPlanVch1()));
    fields.add(new StringField("planVch2", "UCF_PLAN_VCH2", workOrder.getPlanVch2()));
    fields.add(new StringField("planVch3", "UCF_PLAN_VCH3", workOrder.getPlanVch3()));
    fields.add(new StringField("planVch4", "UCF_PLAN_VCH4", workOrder.getPlanVch4()));
    fields.add(new StringField("planVch5", "UCF_PLAN_VCH5", workOrder.getPlanVch5()));
    fields.add(new StringField("planVch6", "UCF_PLAN_VCH6", workOrder.getPlanVch6()));
    fields.add(new StringField("planVch7", "UCF_PLAN_VCH7", workOrder.getPlanVch7()));
    fields.add(new StringField("planVch8", "UCF_PLAN_VCH8", workOrder.getPlanVch8()));
    fields.add(new StringField("planVch9", "UCF_PLAN_VCH9", workOrder.getPlanVch9()));
    fields.add(new StringField("planVch10", "UCF_PLAN_VCH10", workOrder.getPlanVch10()));
    fields.add(new StringField("planVch11", "UCF_PLAN_VCH11", workOrder.getPlanVch11()));
    fields.add(new StringField("planVch12", "UCF_PLAN_VCH12", workOrder.getPlanVch12()));
    fields.add(new StringField("planVch13", "UCF_PLAN_VCH13", workOrder.getPlanVch13()));
    fields.add(new StringField("planVch14", "UCF_PLAN_VCH14", workOrder.getPlanVch14()));
    fields.add(new StringField("planVch15", "UCF_PLAN_VCH15", workOrder.getPlanVch15()));
    fields.add(new StringField("planVch255_1", "UCF_PLAN_VCH255_1", workOrder.getPlanVch255_1()));
    fields.add(new StringField("planVch255_2", "UCF_PLAN_VCH255_2", workOrder.getPlanVch255_2()));
    fields.add(new StringField("planVch255_3", "UCF_PLAN_VCH255_3", workOrder.getPlanVch255_3()));
    fields.add(new StringField("planVch4000_1", "UCF_PLAN_VCH4000_1", workOrder.getPlanVch4000_1()));
    fields.add(new StringField("planVch4000_2", "UCF_PLAN_VCH4000_2", workOrder.getPlanVch4000_2()));
    fields.add(new StringField("orderVarChar1", "UCF_ORDER_VCH1", workOrder.getOrderVarChar1()));
    fields.add(new StringField("orderVarChar2", "UCF_ORDER_VCH2", workOrder.getOrderVarChar2()));
    fields.add(new StringField("orderVarChar3", "UCF_ORDER_VCH3", workOrder.getOrderVarChar3()));
    fields.add(new StringField("orderVarChar4", "UCF_ORDER_VCH4", workOrder.getOrderVarChar4()));
    fields.add(new StringField("orderVarChar5", "UCF_ORDER_VCH5", workOrder.getOrderVarChar5()));
    fields.add(new StringField("orderVarChar6", "UCF_ORDER_VCH6", workOrder.getOrderVarChar6()));
    fields.add(new StringField("orderVarChar7", "UCF_ORDER_VCH7", workOrder.getOrderVarChar7()));
    fields.add(new StringField("orderVarChar8", "UCF_ORDER_VCH8", workOrder.getOrderVarChar8()));
    fields.add(new StringField("orderVarChar9", "UCF_ORDER_VCH9", workOrder.getOrderVarChar9()));
    fields.add(new StringField("orderVarChar10", "UCF_ORDER_VCH10", workOrder.getOrderVarChar10()));
    fields.add(new StringField("orderVarChar11", "UCF_ORDER_VCH11", workOrder.getOrderVarChar11()));
    fields.add(new StringField("orderVarChar12", "UCF_ORDER_VCH12", workOrder.getOrderVarChar12()));
    fields.add(new StringField("orderVarChar13", "UCF_ORDER_VCH13", workOrder.getOrderVarChar13()));
    fields.add(new StringField("orderVarChar14", "UCF_ORDER_VCH14", workOrder.getOrderVarChar14()));
    fields.add(new StringField("orderVarChar15", "UCF_ORDER_VCH15", workOrder.getOrderVarChar15()));

    // The first three long order fields pair with the VCH255 names and the last two with the
    // VCH4000 names, so the index in the property name does not match the index in the paired
    // name.
    fields.add(new StringField("orderLongVarChar1", "UCF_ORDER_VCH255_1", workOrder.getOrderLongVarChar1()));
    fields.add(new StringField("orderLongVarChar2", "UCF_ORDER_VCH255_2", workOrder.getOrderLongVarChar2()));
    fields.add(new StringField("orderLongVarChar3", "UCF_ORDER_VCH255_3", workOrder.getOrderLongVarChar3()));

    fields.add(new StringField("orderLongVarChar4", "UCF_ORDER_VCH4000_1", workOrder.getOrderLongVarChar4()));
    fields.add(new StringField("orderLongVarChar5", "UCF_ORDER_VCH4000_2", workOrder.getOrderLongVarChar5()));

    fields.add(new StringField("unitNo", "UNIT_NO", workOrder.getUnitNo()));
    fields.add(new StringField("unitType", "UNIT_TYPE", workOrder.getUnitType()));
    // The list becomes an array because validateLength takes StringField[]; any failures it finds
    // are written to the same errors object.
    lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
  }

  /**
   * Validate that the order quantity is a whole number
   * @param orderQty The order quantity to validate
   * @param errors Structure for storing errors
   */
  protected void validateOrderQty(BigDecimal orderQty, Errors errors) {
    //check the precision of order qty
    if (orderQty != null && !this.isInt(orderQty)) {
      // The message is built here and passed as the default message with an empty error code, so
      // the error shows this text rather than a looked-up code.
      String errorMessage = this.message.buildMessage("", "MFI_98D107D1B9534F5B9A1C92F081C30C97");
      errors.rejectValue("orderQty", "", errorMessage);

    }
  }

  /**
   * Check whether a decimal value has no fractional part
   * @param bc The value to check
   * @return true if the value is a whole number
   */
  protected boolean isInt(final BigDecimal bc) {
    // Zero passes straight away whatever its scale, and a scale of zero or below means no
    // fractional digits. Otherwise trailing zeros are stripped first: 5.00 strips to 5 with scale
    // 0 and passes, while 5.50 strips to 5.5 with scale 1 and fails.
    return bc.signum() == 0 || bc.scale() <= 0 || bc.stripTrailingZeros().scale() <= 0;
  }


  /**
   * @param lengthValidator the lengthValidator to set
   */
  public void setLengthValidator(DataLengthValidator lengthValidator) {
    // Must be called before validate, because validateFieldLength uses this collaborator without a
    // null check.
    this.lengthValidator = lengthValidator;
  }

  /**
   * @return the workLocationDao
   */
  public WorkLocationDao getWorkLocationDao() {
    return workLocationDao;
  }

  /**
   * @param workLocationDao the workLocationDao to set
   */
  public void setWorkLocationDao(WorkLocationDao workLocationDao) {
    this.workLocationDao = workLocationDao;
  }

  /**
   * @return the workOrderDao
   */
  public WorkOrderDao getWorkOrderDao() {
    return workOrderDao;
  }

  /**
   * @param workOrderDao the workOrderDao to set
   */
  public void setWorkOrderDao(WorkOrderDao workOrderDao) {
    this.workOrderDao = workOrderDao;
  }

  /**
   * @param message the message to set
   */
  public void setMessage(IMessage message) {
    // Must be set before a fractional quantity is validated, because validateOrderQty calls it to
    // build the error text.
    this.message = message;
  }
}
