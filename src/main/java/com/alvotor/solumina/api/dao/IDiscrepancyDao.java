package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.api.model.DiscItemModel;
import com.alvotor.solumina.sfqa.domain.DiscItem;

import java.util.List;

/**
 * Reads and updates of discrepancy items and the part checks used when raising them.
 */
public interface IDiscrepancyDao {

    /**
     * This method is used to get the discrepancy items
     * @param discId
     * @param discLineNo
     * @return DiscItem
     */
    DiscItem getDiscItem(String discId, Number discLineNo);

    /**
     * This method returns a list of discrepancy items 
     * for selected order and serial no. 
     * @param orderNo order id value
     * @param serialNumber serial no value 
     * @param lotNumber lot no value
     * @return list of discrepancies
     * associated to the order and serial no.
     */
    List<DiscItem> selectOrderUnitRelatedDiscrepancies(String orderNo, String serialNumber, String lotNumber);

    /**
     * Matches on the discrepancy id alone, so a discrepancy with several lines yields just one of
     * them, or null when none exist.
     */
    DiscItem selectDiscItemFromDiscrepancyId(String discrepancyId);

    /**
     * Writes the given item back through the shared DAO; the caller supplies a fully populated
     * entity.
     */
    void updateDiscItem(DiscItem discItem);

    /**
     * True when a part master row exists for the model's part number and part change.
     */
    boolean isItemExists(DiscItemModel discrepancyModel);

    /**
     * Discrepancies raised against a part number for one serial and lot, mapped to models.
     */
    List<DiscItemModel> getDiscList(String partNumber, String serialNumber, String lotNumber);
}
