package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.planning.item.Item;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One received delivery line: the part and the supplier's part, purchase order references, the
 * quantity received and the inspection order's user fields.
 */
public interface ReceiveDeliveryItem {


    /**
     * Returns our part number. getSupplierPartNumber returns the supplier's number for the same
     * part.
     */
    String getPartNumber();

    /**
     * Returns the change level of the part.
     */
    String getPartChange();

    /**
     * Returns the part number used by the supplier.
     */
    String getSupplierPartNumber();

    /**
     * Returns the supplier's change level of the part.
     */
    String getSupplierPartChange();

    /**
     * Returns the serial numbers as a single string, not as a list.
     */
    String getSerialNumberList();

    /**
     * Returns the lot number of the received goods.
     */
    String getLotNumber();

    /**
     * Returns the purchase order number.
     */
    String getPONumber();

    /**
     * Returns the purchase order release.
     */
    String getPORelease();

    /**
     * Gets a value indicating the purchase order line item.
     *
     * @return poLineItem value
     */
    String getPOLineItem();

    /**
     * Gets a value of the received quantity.
     *
     * @return receivedQuantity value
     */
    BigDecimal getReceivedQuantity();


    /**
     * Sets the purchase order number.
     */
    void changePONumber(String pONumber);

    /**
     * Sets a value indicating the purchase order release.
     *
     * @param poRelease poRelease to set
     */
    void changePORelease(String poRelease);

    /**
     * Sets a value indicating the purchase order line item.
     *
     * @param pOLineItem poLineItem to set
     */
    void changePOLineItem(String pOLineItem);

    /**
     * Sets a value of the received quantity.
     *
     * @param receivedQuantity receivedQuantity to set
     */
    void changeReceivedQuantity(BigDecimal receivedQuantity);

    /**
     * Sets a value of the serial number list.
     *
     * @param serialNumberList serialNumberList to set
     */
    void changeSerialNumberList(String serialNumberList);

    /**
     * Sets a value indicating the lot number.
     *
     * @param lotNumber lotNumber to set
     */
    void changeLotNumber(String lotNumber);

    /**
     * Sets our part number.
     */
    void changePartNumber(String partNumber);

    /**
     * Sets a value indicating the Part Change.
     *
     * @param partChange partChange to set
     */
    void changePartChange(String partChange);

    /**
     * Sets the supplier part number.
     */
    void changeSupplierPartNumber(String supplierPartNumber);


    /**
     * Sets the supplier part change level.
     */
    void changeSupplierPartChange(String supplierPartChange);

    /**
     * Gets value of the user field. Returns the value for the specified field name.
     *
     * @param fieldName the field name
     * @return data object
     */
    Object getUserField(String fieldName);

    /**
     * Sets the value for the specified field.
     *
     * @param fieldName  the field name
     * @param field the object to be assigned to the field
     */
    void setUserField(String fieldName, Object field);

    /**
     * Unit of measure the quantity was received in. It can differ from getItemUom, so received
     * quantities may need conversion.
     */
    String getReceivingUom();

    void setReceivingUom(String uom);

    /**
     * VchN, FlagN, Vch255_N, Vch4000_N, NumN and DateN are numbered user fields of the inspection
     * order. They use set methods here, while other fields use change methods.
     */
    String getInspectionOrderVch1();

    void setInspectionOrderVch1(String value);

    String getInspectionOrderVch2();

    void setInspectionOrderVch2(String inspectionOrderVch2);

    String getInspectionOrderVch3();

    void setInspectionOrderVch3(String inspectionOrderVch3);

    String getInspectionOrderVch4();

    void setInspectionOrderVch4(String inspectionOrderVch4);

    String getInspectionOrderVch5();

    void setInspectionOrderVch5(String inspectionOrderVch5);

    String getInspectionOrderVch6();

    void setInspectionOrderVch6(String inspectionOrderVch6);

    String getInspectionOrderVch7();

    void setInspectionOrderVch7(String inspectionOrderVch7);

    String getInspectionOrderVch8();

    void setInspectionOrderVch8(String inspectionOrderVch8);

    String getInspectionOrderVch9();

    void setInspectionOrderVch9(String inspectionOrderVch9);

    String getInspectionOrderVch10();

    void setInspectionOrderVch10(String inspectionOrderVch10);

    String getInspectionOrderVch11();

    void setInspectionOrderVch11(String inspectionOrderVch11);

    String getInspectionOrderVch12();

    void setInspectionOrderVch12(String inspectionOrderVch12);

    String getInspectionOrderVch13();

    void setInspectionOrderVch13(String inspectionOrderVch13);

    String getInspectionOrderVch14();

    void setInspectionOrderVch14(String inspectionOrderVch14);

    String getInspectionOrderVch15();

    void setInspectionOrderVch15(String inspectionOrderVch15);


    /**
     * Flag user fields hold a single Character.
     */
    Character getInspectionOrderFlag1();

    void setInspectionOrderFlag1(Character inspectionOrderFlag1);

    Character getInspectionOrderFlag2();

    void setInspectionOrderFlag2(Character inspectionOrderFlag2);

    Character getInspectionOrderFlag3();

    void setInspectionOrderFlag3(Character inspectionOrderFlag3);

    Character getInspectionOrderFlag4();

    void setInspectionOrderFlag4(Character inspectionOrderFlag4);

    Character getInspectionOrderFlag5();

    void setInspectionOrderFlag5(Character inspectionOrderFlag5);


    /**
     * Vch255 and Vch4000 fields are longer text variants of the Vch fields.
     */
    String getInspectionOrderVch255_1();

    void setInspectionOrderVch255_1(String inspectionOrderVch255_1);

    String getInspectionOrderVch255_2();

    void setInspectionOrderVch255_2(String inspectionOrderVch255_2);

    String getInspectionOrderVch255_3();

    void setInspectionOrderVch255_3(String inspectionOrderVch255_3);

    String getInspectionOrderVch4000_1();

    void setInspectionOrderVch4000_1(String inspectionOrderVch4000_1);

    String getInspectionOrderVch4000_2();

    void setInspectionOrderVch4000_2(String inspectionOrderVch4000_2);

    /**
     * Numeric user fields hold BigDecimal values.
     */
    BigDecimal getInspectionOrderNum1();

    void setInspectionOrderNum1(BigDecimal inspectionOrderNum1);

    BigDecimal getInspectionOrderNum2();

    void setInspectionOrderNum2(BigDecimal inspectionOrderNum2);

    BigDecimal getInspectionOrderNum3();

    void setInspectionOrderNum3(BigDecimal inspectionOrderNum3);

    BigDecimal getInspectionOrderNum4();

    void setInspectionOrderNum4(BigDecimal inspectionOrderNum4);

    BigDecimal getInspectionOrderNum5();

    void setInspectionOrderNum5(BigDecimal inspectionOrderNum5);


    /**
     * Date user fields of the inspection order.
     */
    Date getInspectionOrderDate1();

    void setInspectionOrderDate1(Date inspectionOrderDate1);

    Date getInspectionOrderDate2();

    void setInspectionOrderDate2(Date inspectionOrderDate2);

    Date getInspectionOrderDate3();

    void setInspectionOrderDate3(Date inspectionOrderDate3);

    Date getInspectionOrderDate4();

    void setInspectionOrderDate4(Date inspectionOrderDate4);

    Date getInspectionOrderDate5();

    void setInspectionOrderDate5(Date inspectionOrderDate5);


    /**
     * Returns the delivery number.
     *
     * @return delivery no.
     */
    String getDeliveryNo();

    /**
     * Sets the delivery number.
     *
     * @param deliveryNo the delivery number
     */
    void setDeliveryNo(String deliveryNo);

    /**
     * Returns the inspection order part.
     *
     * @return the inspection order part
     */
    Item getInspectionOrderPart();

    /**
     * Sets the inspection order part.
     *
     * @param inspectionOrderPart the inspection order part
     */
    void setInspectionOrderPart(Item inspectionOrderPart);

    /**
     * Returns the inspection order part item title.
     *
     * @return the item title
     */
    String getItemTitle();

    /**
     * Sets the inspection order part item title.
     *
     * @param itemTitle the item title
     */
    void setItemTitle(String itemTitle);

    /**
     * Returns the inspection order item uom.
     *
     * @return the item uom
     */
    String getItemUom();

    /**
     * Sets the inspection order item uom.
     *
     * @param itemUom the item uom
     */
    void setItemUom(String itemUom);

}
