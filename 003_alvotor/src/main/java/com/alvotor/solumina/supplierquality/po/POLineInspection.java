package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * A purchase order line inspection and its inspection order units. Units are held in a map keyed
 * by UnitID, so inserting a unit with an existing ID replaces the earlier entry.
 */
public interface POLineInspection {
    /**
     * @return String
     * .
     */
    String getInspOrderNumber();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeInspOrderNumber(String value);
    /**
     * @return Date
     * .
     */
    Date getCompleteDate();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type Date
     */
    void changeCompleteDate(Date value);
    /**
     * @return String
     * .
     */
    String getReceiptNumber();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeReceiptNumber(String value);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch14();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeUcfInspOrderVch14(String value);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch15();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeUcfInspOrderVch15(String value);
    /**
     * @return String
     * .
     */
    String getResponsibleUserId();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeResponsibleUserId(String value);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getInspectedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type BigDecimal
     */
    void changeInspectedQty(BigDecimal value);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getAcceptedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type BigDecimal
     */
    void changeAcceptedQty(BigDecimal value);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getRejectedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type BigDecimal
     */
    void changeRejectedQty(BigDecimal value);
    /**
     * @return String
     * .
     */
    String getPoLineItem();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changePoLineItem(String value);
    /**
     * @return String
     * .
     */
    String getSerialFlag();

    /**
     * @return String
     * .
     */
    String getLotFlag();

    /**
     * Inserts  the Inspection OrderUnit.
     *
     * @param unit parameter has type Unit
     */
    void insertInspectionOrderUnit(Unit unit);
    /**
     * Removes the Inspection OrderUnit.
     *
     * @param unitId parameter has type UnitID
     */
    void removeInspectionOrderUnit(UnitID unitId);
    /**
     * @return Map
     * .
     */
    Map<UnitID, Unit> getInspectionOrderUnits();

    /**
     * @return String
     * .
     */
    String convertInspectionOrderUnitsToString();

    /**
     * Returns the specified field.
     *
     * @param fieldName parameter has type String
     * @return Object
     */
    Object getUserField(String fieldName);
    /**
     * Sets the value for the specified field.
     *
     * @param fieldName parameter has type String
     * @param fieldValue parameter has type Object
     */
    void setUserField(String fieldName, Object fieldValue);
    /**
     * Returns the lot number.
     *
     * @return String
     */
    String getLotNumber();
    /**
     * Changes the lot number.
     *
     * @param value parameter has type String
     */
    void changeLotNumber(String value);
    /**
     * Determines if this is an actual inspection order or if it's just an inspection plan.
     *
     * @return boolean
     */
    boolean  isActualInspectionOrder();
    /**
     * Configure if this is an actual inspection order or if it's just an inspection plan.
     *
     * @param value parameter has type boolean
     */
    void setActualInspectionOrder(boolean value);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch12();

    /**
     * Changes the value for POLine inspections.
     *
     * @param value parameter has type String
     */
    void changeUcfInspOrderVch12(String value);
}
