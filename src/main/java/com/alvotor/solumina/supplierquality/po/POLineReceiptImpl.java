/*
 * Carries the receipt data for one purchase-order line as a mutable bean. Scalar fields have
 * getters and setters, and most also have change methods that assign the same way. Delivery items
 * accumulate in a list that grows only through changeReceiveDeliveryItem, and named user fields go
 * in a map created on the first write. The quantity is kept as text and the flags as nullable
 * Characters, so callers convert them or check for null themselves.
 */
package com.alvotor.solumina.supplierquality.po;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POLineReceiptImpl implements POLineReceipt{
    private String receiptNumber;
    private String pONumber;
    private String supplierCode;
    private String inspectionOrderType;
    private Date receiptDate;
    private String notes;
    private String inspectionPlanId;
    /**
     * Typed as Number, so any numeric subclass is accepted and the caller chooses how to read it.
     */
    private Number inspectionPlanRevision;
    private String inspectionType;
    /**
     * These flags are nullable Characters, whereas the inspection-side class keeps its flags as
     * Strings.
     */
    private Character serialFlag;
    private Character lotFlag;
    private String receivedLocation;
    private String receivingUom;
    private String poLineItem;

    /**
     * Package-private and starts as an empty list, so it is non-null unless code in this package
     * reassigns it, since no setter replaces it.
     */
    List<ReceiveDeliveryItem> receiveDeliveryItem = new ArrayList<ReceiveDeliveryItem>();
    private Map<String, Object> userFields; //User-defined-fields. Map of field name, field value.
    /**
     * Stored as a String and never parsed here, so its format is whatever the caller supplied.
     */
    private String receivedQuantity;

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getInspectionOrderType() {
        return inspectionOrderType;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public String getNotes() {
        return notes;
    }

    public String getInspectionPlanId() {
        return inspectionPlanId;
    }

    public Number getInspectionPlanRevision() {
        return inspectionPlanRevision;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public Character getSerialFlag() {
        return serialFlag;
    }

    public Character getLotFlag() {
        return lotFlag;
    }

    public String getReceivedLocation() {
        return receivedLocation;
    }

    /**
     * Writes receivedLocation even though the parameter is named receivingLocation, and
     * changeReceivedLocation does the same.
     */
    public void setReceivedLocation(String receivingLocation) {
        this.receivedLocation = receivingLocation;
    }

    public String getReceivingUom() {
        return receivingUom;
    }

    public void setReceivingUom(String receivingUom) {
        this.receivingUom = receivingUom;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setInspectionOrderType(String inspectionOrderType) {
        this.inspectionOrderType = inspectionOrderType;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setInspectionPlanId(String inspectionPlanId) {
        this.inspectionPlanId = inspectionPlanId;
    }

    public void setInspectionPlanRevision(Number inspectionPlanRevision) {
        this.inspectionPlanRevision = inspectionPlanRevision;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public void setSerialFlag(Character serialFlag) {
        this.serialFlag = serialFlag;
    }

    public void setLotFlag(Character lotFlag) {
        this.lotFlag = lotFlag;
    }

    public void changeReceivedLocation(String receivingLocation) {
        this.receivedLocation = receivingLocation;
    }

    public void changeReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void changeSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void changeInspectionOrderType(String inspectionOrderType) {
        this.inspectionOrderType = inspectionOrderType;
    }

    public void changeReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void changeNotes(String notes) {
        this.notes = notes;
    }

    public void changeInspectionPlanId(String inspectionPlanId) {
        this.inspectionPlanId = inspectionPlanId;
    }

    public void changeInspectionPlanRevision(Number inspectionPlanRevision) {
        this.inspectionPlanRevision = inspectionPlanRevision;
    }

    public void changeInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public void changeSerialFlag(Character serialFlag) {
        this.serialFlag = serialFlag;
    }

    public void changeLotFlag(Character lotFlag) {
        this.lotFlag = lotFlag;
    }

    /**
     * Appends rather than replaces despite the change prefix. Calling it with item X and then item
     * Y leaves the list holding X then Y, and a null argument is added as an entry.
     */
    public void changeReceiveDeliveryItem(ReceiveDeliveryItem receiveDeliveryItem) {
        this.receiveDeliveryItem.add(receiveDeliveryItem);
    }

    /**
     * Returns the live list, so additions or removals by the caller alter this receipt.
     */
    public List<ReceiveDeliveryItem> getReceiveDeliveryItem() {
        return this.receiveDeliveryItem;
    }

    public String getPoLineItem() {
        return this.poLineItem;
    }

    public void setPoLineItem(String poLineItem) {
        this.poLineItem = poLineItem;
    }

    /**
     * Returns null when no user field has been set yet, when the name is missing, or when the
     * stored value is null.
     */
    public Object getUserField(String fieldName){
        if(userFields == null)
            return null;
        else
            return userFields.get(fieldName);
    }


    /**
     * Lazily creates the map on first use. Removing before putting gives the same result as a
     * plain put, so the newest value for a name replaces any earlier one.
     */
    public void setUserField(String fieldName, Object field) {

        if (userFields != null) {
            if (userFields.containsKey(fieldName)) {
                userFields.remove(fieldName);
            }
        } else {
            userFields = new HashMap<String, Object>();
        }

        userFields.put(fieldName, field);
    }

    public String getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(String receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

}
