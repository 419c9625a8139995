package com.alvotor.solumina.supplierquality.po;

import java.util.Date;
import java.util.List;

/**
 * A purchase order line receipt: header data for the receipt and the delivery items that were
 * received.
 */
public interface POLineReceipt {

    /**
     * Returns the receipt number, which findPOLineReceipt and createReceipt use to identify the
     * receipt.
     */
    String getReceiptNumber();

    /**
     * Gets a value indicating the supplier.
     *
     * @return supplierCode value
     */
    String getSupplierCode();


    /**
     * Returns the inspection order type set by changeInspectionOrderType.
     */
    String getInspectionOrderType();

    /**
     * Gets the receipt date.
     *
     * @return receiptDate value
     */
    Date getReceiptDate();

    /**
     * Gets notes.
     *
     * @return notes value
     */
    String getNotes();

    /**
     * Gets the inspection plan id.
     *
     * @return inspectionPlanId value
     */
    String getInspectionPlanId();

    /**
     * Gets the inspection plan revision.
     *
     * @return inspectionPlanRevision value
     */
    Number getInspectionPlanRevision();

    /**
     * Gets a value indicating the inspection type.
     *
     * @return inspectionType value
     */
    String getInspectionType();

    /**
     * Gets a value of the serial flag indicating if the item have the serial numbers.
     *
     * @return serialFlag value
     */
    Character getSerialFlag();

    /**
     * Gets a value of the lot flag indicating if the item have the lot.
     *
     * @return lotFlag value
     */
    Character getLotFlag();

    /**
     * Gets a value of the received location.
     *
     * @return received location value
     */
    String getReceivedLocation();


    /**
     * Changes the receipt number.
     */
    void changeReceiptNumber(String receiptNumber);

    /**
     * Sets a value indicating the Supplier.
     *
     * @param supplierCode supplierCode to set
     */
    void changeSupplierCode(String supplierCode);

    /**
     * Changes the inspection order type.
     */
    void changeInspectionOrderType(String inspectionOrderType);

    /**
     * Sets the receipt date.
     *
     * @param receiptDate receiptDate to set
     */
    void changeReceiptDate(Date receiptDate);

    /**
     * Sets notes.
     *
     * @param notes notes to set
     */
    void changeNotes(String notes);

    /**
     * Sets the inspection plan id.
     *
     * @param inspectionPlanId inspectionPlanId to set
     */
    void changeInspectionPlanId(String inspectionPlanId);

    /**
     * Sets the inspection plan revision.
     *
     * @param inspectionPlanRevision inspectionPlanRevision to set
     */
    void changeInspectionPlanRevision(Number inspectionPlanRevision);

    /**
     * Sets a value indicating the inspection type.
     *
     * @param inspectionType inspectionType to set
     */
    void changeInspectionType(String inspectionType);

    /**
     * Sets a value of the serial flag indicating if the item have the serial numbers.
     *
     * @param serialFlag serialFlag to set
     */
    void changeSerialFlag(Character serialFlag);

    /**
     * Sets a value of the lot flag indicating if the item have the lot.
     *
     * @param lotFlag lotFlag to set
     */
    void changeLotFlag(Character lotFlag);

    /**
     * Sets a value indicating the received location.
     *
     * @param receivingLocation receivedLocation to set
     */
    void changeReceivedLocation(String receivingLocation);


    /**
     * Changes a delivery item of this receipt.
     *
     * @param receiveDeliveryItem parameter has type ReceiveDeliveryItem
     */
    void changeReceiveDeliveryItem(ReceiveDeliveryItem receiveDeliveryItem);

    /**
     * Returns the delivery items of this receipt.
     *
     * @return the Delivery Items.
     */
    List<ReceiveDeliveryItem> getReceiveDeliveryItem();

    /**
     * Returns the value of a user-defined field, looked up by field name.
     */
    Object getUserField(String fieldName);

    /**
     * Sets the value of a user-defined field by field name.
     */
    void setUserField(String fieldName, Object field);

}
