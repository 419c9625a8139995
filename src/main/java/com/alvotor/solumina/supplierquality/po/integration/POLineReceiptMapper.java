package com.alvotor.solumina.supplierquality.po.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.supplierquality.po.POLineReceipt;
import com.alvotor.solumina.supplierquality.po.ReceiveDeliveryItem;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ReceiveDeliveryType;

/**
 * Maps OAGIS BODs to POLineReceipt objects.
 *
 */
public interface POLineReceiptMapper {

    /**
     * Extract the purchase order receipt number from the OAGIS Receive Receipt BOD.
     *
     * @param xmlObject the OAGIS Receive Purchase Line Receipt BOD this is an XMLObject containing a ProcessReceiveReceipt
     *                                in the form of a ProcessReceiveReceiptDocument.
     * @return the receipt number as a String, or null if it couldn't be mapped from the provided ProcessReceiveReceipt.
     * @throws MappingException if there's a serious problem mapping the receipt number.
     */
    String getPOLineReceiptNumber(XmlObject xmlObject) throws MappingException;

    /**
     * Performs the provided mapping action(s) to the specified purchase order receipt.
     *
     * @param inboundActions  the mapping action(s) to be performed on the purchase order receipt.
     * @param pOLineReceipt the purchase order receipt to be mapped.
     * @throws Exception 
     */
    void map(MappingAction[] inboundActions, POLineReceipt pOLineReceipt) throws Exception;

    /**
     * Extract the purchase order receipt header information from the OAGIS Receive BOD.
     *
     * @param receiptDeliveryType document that represents an OAGIS Receive Receipt BOD.
     * @param pOLineReceipt PO Line Receipt domain object.
     */
    void extractPOLineReceiptHeaderFromXml(ReceiveDeliveryType receiptDeliveryType, POLineReceipt pOLineReceipt) throws Exception;

    /**
     * Extract the purchase order receipt item information from the OAGIS Receive BOD.
     *
     * @param receiptDeliveryType document that represents an OAGIS Receive Receipt BOD.
     * @param pOLineReceipt PO Line Receipt domain object.
     * @throws Exception 
     */
    void extractPOLineReceiptItemFromXml(ReceiveDeliveryType receiptDeliveryType, POLineReceipt pOLineReceipt) throws Exception;

    /**
     * Extract the purchase order receipt item-ucf information from the OAGIS Receive BOD.
     *
     * @param receiptDeliveryType document that represents an OAGIS Receive BOD.
     * @param receiveDeliveryItem Receive Delivery domain object.
     * @throws Exception 
     */
    ReceiveDeliveryItem extractPOLineReceiptItemUcfsFromXml(ReceiveDeliveryType receiptDeliveryType, ReceiveDeliveryItem receiveDeliveryItem, int index) throws Exception;

}
