/*
 * Holds a request to create a work order. It carries the part and plan the order is for, quantity,
 * type, dates, location, lot and serial numbers, ERP values, user-defined fields and a link to the
 * resulting WorkOrder. Units for the order live in a map keyed by UnitID. The map can be filled
 * one unit at a time, replaced whole with setOrderUnits, or rendered as text. Fields are reachable
 * through typed accessors or by name through getUserField and setUserField.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public interface WorkOrderRequest {
    /**
     * The request ID is a plain String, and nothing here generates it or checks it for uniqueness.
     */
    void setRequestId(String requestId);
    String getRequestId();

    void setPartNumber(String partNumber);
    String getPartNumber();

    /**
     * Part number and part change are separate strings, each set on its own.
     */
    void setPartChange(String partChange);
    String getPartChange();

    void setOrderQuantity(BigDecimal orderQuantity);
    BigDecimal getOrderQuantity();

    void setOrderType(String orderType);
    String getOrderType();

    void setPlanNumber(String planNumber);
    String getPlanNumber();

    /**
     * Plan version and revision are BigDecimal, so they may be null or fractional. Compare them
     * with compareTo, since BigDecimal.equals also compares scale: 1.0 and 1.00 are not equal.
     */
    void setPlanVersion(BigDecimal planVersion);
    BigDecimal getPlanVersion();

    void setPlanRevision(BigDecimal planRevision);
    BigDecimal getPlanRevision();

    void setProgram(String program);
    String getProgram();

    /**
     * This is the ERP value for the account-labor field.
     */
    void setAccountLabor(final String accountLabor);

    /**
     * This is the ERP value for the account-labor field.
     */
    String getAccountLabor();

    /**
     * This is the location where the order will be assigned to work
     */
    void setAssignedWorkLocation(String assignedWorkLocation);
    String getAssignedWorkLocation();

    void setRequestNote(String requestNote);
    String getRequestNote();

    /**
     * The request status is a free string, with no state checks in this interface.
     */
    void setRequestStatus(String requestStatus);
    String getRequestStatus();

    void setLotNumber(String lotNumber);
    String getLotNumber();

    /**
     * Serial numbers are held as one String, while units are held in the map from getOrderUnits,
     * and nothing here keeps the two matching.
     */
    void setSerialNumberList(String serialNumberList);
    String getSerialNumberList();

    void setScheduleStartDate(Date scheduleStartDate);
    Date getScheduleStartDate();

    void setScheduleEndDate(Date scheduleEndDate);
    Date getScheduleEndDate();

    /**
     * The new order that was created when this request was processed.
     */
    void setWorkOrder(WorkOrder workOrder);
    WorkOrder getWorkOrder();

    /**
     * Set the new WO ERP Number.
     */
    void setNewOrderErpNumber(String newOrderErpNumber);

    /**
     * Get the new WO ERP Number.
     */
    String getNewOrderErpNumber();

    /**
     * Change the new WO ERP Number.
     */
    void changeNewOrderErpNumber(String newOrderErpNumber);

    /**
     * Insert the unit into this WorkOrderRequest order units.
     */
    void insertOrderUnit(Unit unit);

    /**
     * Remove the unit from this WorkOrderRequest order units.
     */
    void removeNewOrderUnit(UnitID UnitId);

    /**
     * Get the WO request order units.
     */
    Map<UnitID, Unit> getOrderUnits();
    /**
     * This replaces the unit map as a whole. Single units are added by Unit through
     * insertOrderUnit and removed by UnitID through removeNewOrderUnit, so removal needs only the
     * key.
     */
    void setOrderUnits(Map<UnitID, Unit> orderUnits);

    /**
     * Convert the WO request order units to a string.
     */
    String convertOrderUnitsToString();

    /**
     * The user-defined request fields are fifteen strings, five Number values, five dates, five
     * flags and five further strings with their own suffixes.
     */
    String getUcfWORequestVch1();
    void setUcfWORequestVch1(String ucfWORequestVch1);

    String getUcfWORequestVch2();
    void setUcfWORequestVch2(String ucfWORequestVch2);

    String getUcfWORequestVch3();
    void setUcfWORequestVch3(String ucfWORequestVch3);

    String getUcfWORequestVch4();
    void setUcfWORequestVch4(String ucfWORequestVch4);

    String getUcfWORequestVch5();
    void setUcfWORequestVch5(String ucfWORequestVch5);

    String getUcfWORequestVch6();
    void setUcfWORequestVch6(String ucfWORequestVch6);

    String getUcfWORequestVch7();
    void setUcfWORequestVch7(String ucfWORequestVch7);

    String getUcfWORequestVch8();
    void setUcfWORequestVch8(String ucfWORequestVch8);

    String getUcfWORequestVch9();
    void setUcfWORequestVch9(String ucfWORequestVch9);

    String getUcfWORequestVch10();
    void setUcfWORequestVch10(String ucfWORequestVch10);

    String getUcfWORequestVch11();
    void setUcfWORequestVch11(String ucfWORequestVch11);

    String getUcfWORequestVch12();
    void setUcfWORequestVch12(String ucfWORequestVch12);

    String getUcfWORequestVch13();
    void setUcfWORequestVch13(String ucfWORequestVch13);

    String getUcfWORequestVch14();
    void setUcfWORequestVch14(String ucfWORequestVch14);

    String getUcfWORequestVch15();
    void setUcfWORequestVch15(String ucfWORequestVch15);

    /**
     * These are Number rather than BigDecimal, so an implementation may hand back any numeric
     * subtype. Convert to a known type before doing arithmetic.
     */
    Number getUcfWORequestNumber1();
    void setUcfWORequestNumber1(Number ucfWORequestNumber1);

    Number getUcfWORequestNumber2();
    void setUcfWORequestNumber2(Number ucfWORequestNumber2);

    Number getUcfWORequestNumber3();
    void setUcfWORequestNumber3(Number ucfWORequestNumber3);

    Number getUcfWORequestNumber4();
    void setUcfWORequestNumber4(Number ucfWORequestNumber4);

    Number getUcfWORequestNumber5();
    void setUcfWORequestNumber5(Number ucfWORequestNumber5);

    Date getUcfWORequestDate1();
    void setUcfWORequestDate1(Date ucfWORequestDate1);

    Date getUcfWORequestDate2();
    void setUcfWORequestDate2(Date ucfWORequestDate2);

    Date getUcfWORequestDate3();
    void setUcfWORequestDate3(Date ucfWORequestDate3);

    Date getUcfWORequestDate4();
    void setUcfWORequestDate4(Date ucfWORequestDate4);

    Date getUcfWORequestDate5();
    void setUcfWORequestDate5(Date ucfWORequestDate5);

    /**
     * Flags here are Strings, unlike the Character flags used on holds and operations.
     */
    String getUcfWORequestFlag1();
    void setUcfWORequestFlag1(String ucfWORequestFlag1);

    String getUcfWORequestFlag2();
    void setUcfWORequestFlag2(String ucfWORequestFlag2);

    String getUcfWORequestFlag3();
    void setUcfWORequestFlag3(String ucfWORequestFlag3);

    String getUcfWORequestFlag4();
    void setUcfWORequestFlag4(String ucfWORequestFlag4);

    String getUcfWORequestFlag5();
    void setUcfWORequestFlag5(String ucfWORequestFlag5);

    String getUcfWORequestVch2551();
    void setUcfWORequestVch2551(String ucfWORequestVch2551);

    String getUcfWORequestVch2552();
    void setUcfWORequestVch2552(String ucfWORequestVch2552);

    String getUcfWORequestVch2553();
    void setUcfWORequestVch2553(String ucfWORequestVch2553);

    String getUcfWORequestVch40001();
    void setUcfWORequestVch40001(String ucfWORequestVch40001);

    String getUcfWORequestVch40002();
    void setUcfWORequestVch40002(String ucfWORequestVch40002);

    /**
     * Project is a separate string from program, and neither is checked against the other here.
     */
    String getProject();
    void setProject(String project);

    /**
     * The alias part number and alias change sit beside the main part number and change, and
     * nothing here links them.
     */
    String getAliasPartNumber();
    void setAliasPartNumber(String aliasPartNumber);

    String getAliasPartChange();
    void setAliasPartChange(String aliasPartChange);

    String getErpOrderType();
    void setErpOrderType(String erpOrderType);

    /**
     * These give access to fields by name, typed as Object. Which names are accepted, and what
     * happens on an unknown name, is left to the implementation.
     */
    public Object getUserField(String fieldName);
    public void setUserField(String fieldName, Object field);

    String getErpRoutingId();
    void setErpRoutingId(String erpRoutingId);

    String getEndUnitNo();
    void setEndUnitNo(String endUnitNo);

    /**
     * The effective start date is separate from the scheduled start and end dates above.
     */
    Date getEffectiveStartDate();
    void setEffectiveStartDate(Date effectiveStartDate);
}
