/*
 * Holds the inspection-order data for one purchase-order line as a mutable bean. Each scalar field
 * has a getter plus a set method and a change method that assign it the same way, so callers may
 * use either. Inspected units live in a map keyed by each unit's own ID, which callers can read
 * directly or flatten into a semicolon-separated list of serial numbers. Named user fields sit in
 * a separate map that is created only on the first write, so reads before any write return null.
 */
package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class POLineInspectionImpl implements POLineInspection {
    private String inspOrderNumber = null;
    private Date completeDate = null;					//could be null
    private String receiptNumber = null;				//could be null
    private String ucfInspOrderVch14 = null;			//could be null
    private String ucfInspOrderVch15 = null;
    private String ucfInspOrderVch12 = null;
    private String responsibleUserId = null;

    private BigDecimal inspectedQty = null;
    private String poLineItem = null;
    private String serialFlag;
    private String lotFlag;
    private BigDecimal acceptedQty = null;
    private BigDecimal rejectedQty = null;

    /**
     * Keyed by the unit's UnitID, so inserting a second unit with an equal ID replaces the first.
     * The map starts empty, but setInspectionOrderUnits can swap in another map, including null.
     */
    private Map<UnitID, Unit> inspectionOrderUnits	= new HashMap<UnitID, Unit>();

    /**
     * Stays null until setUserField is first called, and getUserField treats null as having no
     * fields.
     */
    private Map<String, Object> userFields; //User-defined-fields. Map of field name, field value.

    private String lotNumber = null;

    /**
     * Defaults to false and only setActualInspectionOrder changes it, since no change method
     * exists for this flag.
     */
    private boolean isActualInspectionOrder = false; //If true, this is an Actual Inspection Order.

    public String getInspOrderNumber() {
        return inspOrderNumber;
    }

    public void setInspOrderNumber(String inspOrderNumber) {
        this.inspOrderNumber = inspOrderNumber;
    }

    public void changeInspOrderNumber(String inspOrderNumber) {
        this.inspOrderNumber = inspOrderNumber;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public void changeCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void changeReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public String getUcfInspOrderVch14() {
        return ucfInspOrderVch14;
    }

    public void setUcfInspOrderVch14(String ucfInspOrderVch14) {
        this.ucfInspOrderVch14 = ucfInspOrderVch14;
    }

    public void changeUcfInspOrderVch14(String ucfInspOrderVch14) {
        this.ucfInspOrderVch14 = ucfInspOrderVch14;
    }

    public String getUcfInspOrderVch15() {
        return ucfInspOrderVch15;
    }

    public void setUcfInspOrderVch15(String ucfInspOrderVch15) {
        this.ucfInspOrderVch15 = ucfInspOrderVch15;
    }

    public void changeUcfInspOrderVch15(String ucfInspOrderVch15) {
        this.ucfInspOrderVch15 = ucfInspOrderVch15;
    }

    public String getUcfInspOrderVch12() {
        return ucfInspOrderVch12;
    }

    public void setUcfInspOrderVch12(String ucfInspOrderVch12) {
        this.ucfInspOrderVch12 = ucfInspOrderVch12;
    }

    public void changeUcfInspOrderVch12(String ucfInspOrderVch12) {
        this.ucfInspOrderVch12 = ucfInspOrderVch12;
    }

    public String getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(String responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public void changeResponsibleUserId(String responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public BigDecimal getInspectedQty() {
        return inspectedQty;
    }

    public void setInspectedQty(BigDecimal inspectedQty) {
        this.inspectedQty = inspectedQty;
    }

    public void changeInspectedQty(BigDecimal inspectedQty) {
        this.inspectedQty = inspectedQty;
    }

    public BigDecimal getAcceptedQty() {
        return acceptedQty;
    }

    public void setAcceptedQty(BigDecimal acceptedQty) {
        this.acceptedQty = acceptedQty;
    }

    public void changeAcceptedQty(BigDecimal acceptedQty) {
        this.acceptedQty = acceptedQty;
    }

    public BigDecimal getRejectedQty() {
        return rejectedQty;
    }

    public void setRejectedQty(BigDecimal rejectedQty) {
        this.rejectedQty = rejectedQty;
    }

    public void changeRejectedQty(BigDecimal rejectedQty) {
        this.rejectedQty = rejectedQty;
    }

    public String getPoLineItem() {
        return poLineItem;
    }

    public void setPoLineItem(String poLineItem) {
        this.poLineItem = poLineItem;
    }

    public void changePoLineItem(String poLineItem) {
        this.poLineItem = poLineItem;
    }

    public String getSerialFlag() {
        return serialFlag;
    }

    public String getLotFlag() {
        return lotFlag;
    }

    public void setSerialFlag(String serialFlag) {
        this.serialFlag = serialFlag;
    }

    public void setLotFlag(String lotFlag) {
        this.lotFlag = lotFlag;
    }

    public void changeSerialFlag(String serialFlag) {
        this.serialFlag = serialFlag;
    }

    public void changeLotFlag(String lotFlag) {
        this.lotFlag = lotFlag;
    }

    /**
     * Keys by unit.getUnitID(), so a null unit throws NullPointerException and a unit whose ID is
     * already present overwrites the stored one.
     */
    public void insertInspectionOrderUnit(Unit unit) {
        inspectionOrderUnits.put(unit.getUnitID(), unit);
    }

    public void removeInspectionOrderUnit(UnitID unitId) {
        // Removing an absent key from a HashMap is already a no-op, so the containsKey check only
        // skips a call.
        if (inspectionOrderUnits.containsKey(unitId)) {
            inspectionOrderUnits.remove(unitId);
        }
    }

    /**
     * Returns the live map rather than a copy, so a caller that puts or removes entries changes
     * this object's units directly.
     */
    public Map<UnitID, Unit> getInspectionOrderUnits() {
        return inspectionOrderUnits;
    }

    /**
     * Replaces the map reference outright, so later insert and remove calls act on the caller's
     * map. A null map is handled by convertInspectionOrderUnitsToString but not by insert or
     * remove.
     */
    public void setInspectionOrderUnits(Map<UnitID, Unit> inspectionOrderUnits) {
        this.inspectionOrderUnits = inspectionOrderUnits;
    }

    /**
     * Joins the serial number of each key with ';' and returns null when the map is null or empty.
     * The order follows HashMap iteration, which is unspecified, so two units with serials A1 and
     * B2 may give either "A1;B2" or "B2;A1". The text comes from the keys, not from the Unit
     * values.
     */
    public String convertInspectionOrderUnitsToString() {
        String returnValue = null;

        if ( (inspectionOrderUnits != null) && !(inspectionOrderUnits.isEmpty())  ) {
            Iterator<UnitID> iterator = inspectionOrderUnits.keySet().iterator();
            while (iterator.hasNext()) {
                UnitID unitID = iterator.next();
                // The first serial starts the string so no leading separator appears, and each
                // later one is appended after a ';'.
                if (returnValue == null)
                    returnValue = unitID.getSerialNumber();

                else
                    returnValue = returnValue+";"+unitID.getSerialNumber();
            }
        }

        return returnValue;
    }

    /**
     * Returns null when no field has ever been set, when the name is unknown, or when a null value
     * was stored, so null alone cannot tell these cases apart.
     */
    public Object getUserField(String fieldName){
        if(userFields == null)
            return null;
        else
            return userFields.get(fieldName);
    }

    /**
     * Creates the map on first use, then removes any entry under the same name before putting the
     * new value. The latest call wins, and a null value is stored as an entry.
     */
    public void setUserField(String fieldName, Object field){

        if(userFields != null ){
            if(userFields.containsKey(fieldName)){
                userFields.remove(fieldName);
            }
        }else{
            userFields = new HashMap<String, Object>();
        }

        userFields.put(fieldName, field);
    }


    public String getLotNumber() {
        return lotNumber;
    }


    public void setLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }

    public void changeLotNumber(String lotNumber) {
        this.lotNumber = lotNumber;
    }


    public boolean isActualInspectionOrder() {
        return isActualInspectionOrder;
    }


    public void setActualInspectionOrder(boolean isActualInspectionOrder) {
        this.isActualInspectionOrder = isActualInspectionOrder;
    }


}
