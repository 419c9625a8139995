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
     * @param inspOrderNumber parameter has type String
     */
    void changeInspOrderNumber(String inspOrderNumber);
    /**
     * @return Date
     * .
     */
    Date getCompleteDate();

    /**
     * Changes the value for POLine inspections.
     *
     * @param completeDate parameter has type Date
     */
    void changeCompleteDate(Date completeDate);
    /**
     * @return String
     * .
     */
    String getReceiptNumber();

    /**
     * Changes the value for POLine inspections.
     *
     * @param receiptNumber parameter has type String
     */
    void changeReceiptNumber(String receiptNumber);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch14();

    /**
     * Changes the value for POLine inspections.
     *
     * @param ucfInspOrderVch14 parameter has type String
     */
    void changeUcfInspOrderVch14(String ucfInspOrderVch14);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch15();

    /**
     * Changes the value for POLine inspections.
     *
     * @param ucfInspOrderVch15 parameter has type String
     */
    void changeUcfInspOrderVch15(String ucfInspOrderVch15);
    /**
     * @return String
     * .
     */
    String getResponsibleUserId();

    /**
     * Changes the value for POLine inspections.
     *
     * @param responsibleUserId parameter has type String
     */
    void changeResponsibleUserId(String responsibleUserId);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getInspectedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param inspectedQty parameter has type BigDecimal
     */
    void changeInspectedQty(BigDecimal inspectedQty);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getAcceptedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param acceptedQty parameter has type BigDecimal
     */
    void changeAcceptedQty(BigDecimal acceptedQty);
    /**
     * @return BigDecimal
     * .
     */
    BigDecimal getRejectedQty();

    /**
     * Changes the value for POLine inspections.
     *
     * @param rejectedQty parameter has type BigDecimal
     */
    void changeRejectedQty(BigDecimal rejectedQty);
    /**
     * @return String
     * .
     */
    String getPoLineItem();

    /**
     * Changes the value for POLine inspections.
     *
     * @param poLineItem parameter has type String
     */
    void changePoLineItem(String poLineItem);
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
     * @param field parameter has type Object
     */
    void setUserField(String fieldName, Object field);
    /**
     * Returns the lot number.
     *
     * @return String
     */
    String getLotNumber();
    /**
     * Changes the lot number.
     *
     * @param lotNumber parameter has type String
     */
    void changeLotNumber(String lotNumber);
    /**
     * Determines if this is an actual inspection order or if it's just an inspection plan.
     *
     * @return boolean
     */
    boolean  isActualInspectionOrder();
    /**
     * Configure if this is an actual inspection order or if it's just an inspection plan.
     *
     * @param isActualInspectionOrder parameter has type boolean
     */
    void setActualInspectionOrder(boolean isActualInspectionOrder);
    /**
     * @return String
     * .
     */
    String getUcfInspOrderVch12();

    /**
     * Changes the value for POLine inspections.
     *
     * @param ucfInspOrderVch12 parameter has type String
     */
    void changeUcfInspOrderVch12(String ucfInspOrderVch12);
}
