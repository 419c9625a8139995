/*
 * Declares lookups and updates that tie purchase-order lines to inspection orders and their units.
 * loadPOLineItemInfo returns a PoLineItem, and selectPOLineAvailableQty takes that same type back
 * to yield an exact BigDecimal quantity. Updates return int, existence checks return boolean, and
 * the two inspection-order lookups return raw List values.
 */
package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.planning.item.ItemId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface POLineReceiptApplicationDao {

    PoLineItem loadPOLineItemInfo(String poId, String poLine);

    /**
     * The supplier part is a typed ItemId, while the item and supplier code are plain Strings.
     */
    boolean isSupplierPartExists(String itemId, ItemId supplierPart, String supplierCode);

    int updateInspectionOrderWithReceiptInfo(String inspectionOrderId, String receiptNo,
        String receivedLocation, Date receiptDate, String receivingUom);

    BigDecimal selectPOLineAvailableQty(PoLineItem poLineItem);

    int updateInspectionOrderUnitLotNos(String inspectionOrderId, String lotNumber, String itemId);

    List selectInspectionOrderInfo(String receiptNumber, String pONumber, String pORelease,
        String pOLineItem, String lotNumber);

    int updateInspectionOrderUnitInfoWithSubKey(String inspectionOrderId, String itemId, String unitId,
        Number ucfInspOrderUnitNum5AsSubKey);

    List selectInspectionOrderUnitInfo(String inspectionOrderId, String itemId, String unitId);

    boolean isDeliveryScheduleExists(String poId, String poLineItem, String deliveryNo);
}
