package com.alvotor.solumina.supplierquality.po;

import com.alvotor.solumina.execution.po.PoLineItem;
import com.alvotor.solumina.planning.item.ItemId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Data access for receiving against purchase order lines and updating the inspection orders they
 * feed.
 */
public interface POLineReceiptApplicationDao {

    PoLineItem loadPOLineItemInfo(String poKey, String poLineKey);

    boolean isSupplierPartExists(String supplierKey, ItemId partKey, String supplierPartKey);

    /**
     * Returns the count of inspection order rows updated; zero means the key matched nothing.
     */
    int updateInspectionOrderWithReceiptInfo(String inspectionOrderKey, String receiptKey,
        String rcptItemNumber, Date recptActualDate, String confirmedBy);

    /**
     * Takes the whole line item, so the line item passed in must carry its order and line keys.
     */
    BigDecimal selectPOLineAvailableQty(PoLineItem po);

    int updateInspectionOrderUnitLotNos(String unitLotKey, String itemLotNumber, String inspectionOrderKey);

    List selectInspectionOrderInfo(String inspectionOrderKey, String poKey, String lineKey,
        String partKey, String companyKey);

    /**
     * Quantity is a Number, so fractional lot quantities can be passed through.
     */
    int updateInspectionOrderUnitInfoWithSubKey(String inspectionOrderKey, String subLotKey, String unitLotKey,
        Number quantity);

    List selectInspectionOrderUnitInfo(String lotKey, String receiptKey, String partKey);

    boolean isDeliveryScheduleExists(String poKey, String poLineKey, String poDeliveryScheduleKey);
}
